// Part of the stand-in backend (see StubServer): a user's profiles (one JSON document per profile,
// one object per section), the completion and next steps that follow from them, photos, resumes,
// the resume builder and summaries.
package backend;

import static backend.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class Profiles {

    private Profiles() {
    }

    /** The list sections: path of the calls, section, list in it, the field that keeps items unique. */
    private static final String[][] LISTS = {
        {"profile/educations", "educationDetailSection", "educations", null},
        {"profile/employments", "employmentDetailSection", "employments", null},
        {"profile/skills", "skillSection", "skills", "skill.text"},
        {"profile/skills/it", "telviDexSection", "galbeVia", "skill.text"},
        {"profile/languages", "languageSection", "languages", "language.text"},
        {"profile/projects", "projectDetailSection", "projects", null},
        {"profile/awards", "awardSection", "awards", null},
        {"profile/courses", "courseAndCertificationSection", "courseAndCertifications", null},
        {"profile/online-presence", "socialPresenceSection", "presences", "url"},
        {"profile/work-samples", "workSampleSection", "workSamples", null},
    };

    static void register() {
        for (String[] l : LISTS) {
            Handler upsert = c -> {
                upsert(section(doc(c.user), l[1], l[2]), c.items(), l[3]);
                return saved(c);
            };
            on("POST", l[0], true, upsert);
            on("PUT", l[0], true, upsert);
            on("POST", l[0] + "/delete", true, c -> {
                if (remove(section(doc(c.user), l[1], l[2]), ids(c.b())) == 0 && !l[1].equals("skillSection")) {
                    throw new Fail(404, "NOT_FOUND", "Nothing to delete with that id");
                }
                if (l[1].equals("skillSection")) remove(section(doc(c.user), "telviDexSection", "galbeVia"), ids(c.b()));
                return saved(c);
            });
        }
        Handler educations = c -> {
            upsert(section(doc(c.user), "educationDetailSection", "educations"), c.body.isJsonArray() ? c.items() : list(c.b(), "educationDetails"), null);
            return saved(c);
        };
        on("POST", "profile/educations/create", true, educations);
        on("PUT", "profile/educations/details", true, educations);
        on("POST", "profile/education", true, educations);
        on("PUT", "profile/education", true, educations);
        on("POST", "profile/education/v2", true, educations);
        Handler dropEducation = c -> {
            remove(section(doc(c.user), "educationDetailSection", "educations"), ids(c.b()));
            return saved(c);
        };
        on("POST", "profile/education/delete", true, dropEducation);
        on("POST", "profile/education-detail/delete", true, dropEducation);
        on("POST", "profile/mandatory/education", true, c -> {
            upsert(section(doc(c.user), "educationDetailSection", "educations"), list(c.b(), "educations"), null);
            presence(c);
            return saved(c);
        });
        Handler employment = c -> {
            employment(c.user, c.b());
            return saved(c);
        };
        for (String p : new String[] {"profile/employment", "profile/employment/v2", "profile/employment/save"}) on("POST", p, true, employment);
        on("PUT", "profile/employment", true, employment);
        on("POST", "profile/employment/delete", true, c -> {
            remove(section(doc(c.user), "employmentDetailSection", "employments"), ids(c.b()));
            return saved(c);
        });
        on("POST", "profile/mandatory/employment", true, c -> {
            upsert(section(doc(c.user), "employmentDetailSection", "employments"), list(c.b(), "employments"), null);
            presence(c);
            return saved(c);
        });
        on("POST", "profile/skills/create", true, c -> {
            upsert(section(doc(c.user), "skillSection", "skills"), c.items(), "skill.text");
            return saved(c);
        });
        on("POST", "profile/online-presence/save", true, c -> {
            upsert(section(doc(c.user), "socialPresenceSection", "presences"), c.items(), "url");
            return saved(c);
        });
        on("POST", "profile/linkedin-consent/skip", true, c -> {
            c.user.add("linkedInConsent", c.b().deepCopy());
            return saved(c);
        });

        // Personal details and single values
        Handler personal = c -> {
            JsonObject b = c.b().deepCopy();
            JsonObject mobile = at(b, "additionalPersonalDetail.mobileNumber") instanceof JsonObject
                ? b.getAsJsonObject("additionalPersonalDetail").remove("mobileNumber").getAsJsonObject() : null;
            if (mobile != null && !str(mobile, "mobileNumber").isEmpty()) {
                Accounts.setMobile(c.user, str(mobile, "countryCode"), str(mobile, "mobileNumber"));
            }
            merge(personal(doc(c.user)), b);
            return saved(c);
        };
        on("POST", "profile/personal-details", true, personal);
        on("PUT", "profile/personal-details", true, personal);
        on("POST", "profile/personal-details/submit", true, personal);
        Handler title = c -> {
            additional(doc(c.user)).addProperty("profileTitle", s(c.b(), "title"));
            return saved(c);
        };
        on("PUT", "profile/title", true, title);
        // The CV headline is the profile's summary, as the AI summary's choice is.
        on("PUT", "profile/headline", true, c -> {
            personal(doc(c.user)).addProperty("summary", s(c.b(), "title"));
            return saved(c);
        });
        Handler basics = c -> {
            basicDetails(c.user, c.b());
            presence(c);
            return saved(c);
        };
        on("POST", "profile/work-experience", true, basics);
        on("POST", "profile/work-experience/v1", true, basics);
        on("POST", "profile/mandatory/work-experience", true, basics);
        on("PUT", "profile/work-experience", true, c -> {
            additional(doc(c.user)).add("experience", c.b().get("experience"));
            return saved(c);
        });
        on("PUT", "profile/notice-period", true, c -> {
            for (JsonObject d : docs(c.user, flag(c.b(), "updateAllProfiles"))) {
                d.add("noticePeriod", c.b().get("noticePeriod"));
                JsonObject current = currentEmployment(d);
                if (current != null) current.add("noticePeriod", c.b().get("noticePeriod"));
            }
            return saved(c);
        });
        on("POST", "profile/notice-period", true, c -> verifyEmployment(c, "noticePeriodVerified"));
        on("PUT", "profile/current-salary", true, c -> {
            JsonObject job = employmentById(doc(c.user), s(c.b(), "employmentProfileId"));
            if (job != null) job.add("salary", c.b().get("salary"));
            additional(doc(c.user)).add("currentSalary", c.b().get("salary"));
            return saved(c);
        });
        on("POST", "profile/current-salary/verify", true, c -> verifyEmployment(c, "salaryVerified"));
        on("PUT", "profile/work-authorization", true, c -> {
            JsonObject d = doc(c.user);
            if (c.b().has("currentLocation")) additional(d).add("currentLocation", c.b().get("currentLocation"));
            if (c.b().has("workVisaType")) additional(d).add("workVisaType", c.b().get("workVisaType"));
            if (c.b().has("nationality")) personal(d).add("nationality", c.b().get("nationality"));
            return saved(c);
        });
        on("PUT", "profile/preferred-locations", true, c -> {
            preference(doc(c.user)).add("locations", list(c.b(), "preferredLocations"));
            return saved(c);
        });
        Handler preferences = c -> {
            preferences(c.user, c.b());
            return saved(c);
        };
        for (String p : new String[] {"profile/job-preferences", "profile/job-preferences/register"}) on("POST", p, true, preferences);
        for (String p : new String[] {"profile/job-preferences", "profile/job-preferences/update"}) on("PUT", p, true, preferences);
        on("POST", "profile/mandatory/job-preferences", true, c -> {
            preferences(c.user, c.b().has("jobPreference") ? c.b().getAsJsonObject("jobPreference") : new JsonObject());
            presence(c);
            return saved(c);
        });
        for (String p : new String[] {"profile/photo", "profile/photo/upload", "profile/photo/update", "profile/photo/part"}) {
            on("POST", p, true, c -> {
                if (c.files.isEmpty()) throw new Fail(400, "NO_FILE", "Please choose a photo");
                String name = "photo-" + str(c.user, "uuid") + "-" + next();
                media.put(name, c.files.values().iterator().next());
                personal(doc(c.user)).addProperty("avatar", c.base() + "/media/" + name);
                return saved(c);
            });
        }
        on("GET", "media/{name}", false, c -> {
            byte[] bytes = media.get(c.vars[0]);
            if (bytes == null) throw new Fail(404, "NOT_FOUND", "No such file");
            return bytes;
        });

        // Reading the profile
        on("GET", "profile", true, c -> withMessage(out(c.user, doc(c.user), "")));
        on("GET", "profile/details", true, c -> out(c.user, doc(c.user), c.q("sections")));
        on("GET", "profile/sections", true, c -> out(c.user, doc(c.user), c.q("sections")));
        on("GET", "profile/status", true, c -> withMessage(out(c.user, doc(c.user), "")));
        on("GET", "profiles/{id}/pending-actions", true, c -> out(c.user, profileById(c.user, c.vars[0]), "personal_details,pending_actions,skills,it_skills"));
        on("GET", "profile/mandatory-details", true, c -> o("nextActionRequired", mandatory(c.user)));
        on("GET", "profile/user-validation", true, c -> o("nextActionRequired", mandatory(c.user)));
        on("GET", "profile/next-action", true, c -> {
            JsonObject next = mandatory(c.user);
            return o("nextActionRequired", next != null ? next : o("actionType", ""));
        });
        on("GET", "profile/by-uuid", false, c -> {
            JsonObject u = users.get(c.q("uuid"));
            if (u == null || !str(u, "email").equalsIgnoreCase(c.q("email")) || !Accounts.setting(u, "profileVisibility")) {
                throw new Fail(404, "PROFILE_NOT_FOUND", "No visible profile for that link");
            }
            return out(u, doc(u), "");
        });

        // Profiles in other countries
        on("GET", "profiles/imports", true, c -> imports(c));
        on("GET", "profiles/imports/list", true, c -> imports(c));
        on("POST", "profiles/imports", true, c -> {
            JsonObject copy = profileById(c.user, s(c.b(), "profileId")).deepCopy();
            return add(c, copy, s(c.b(), "profileId"));
        });
        on("POST", "profiles/empty", true, c -> {
            JsonObject empty = new JsonObject();
            JsonObject pd = personal(doc(c.user));
            personal(empty).add("fullName", pd.get("fullName"));
            personal(empty).add("experienceLevel", pd.get("experienceLevel"));
            return add(c, empty, "");
        });
        on("POST", "profiles/default", true, c -> out(c.user, doc(c.user), ""));
        on("POST", "profiles/by-id", true, c -> out(c.user, profileById(c.user, s(c.b(), "profileId")), ""));
        on("PUT", "profiles/{id}/activate", true, c -> {
            profileById(c.user, c.vars[0]);
            c.user.addProperty("profile", c.vars[0]);
            return o("successMessage", "Profile activated");
        });
        on("POST", "profiles/delete", true, c -> {
            JsonObject all = c.user.getAsJsonObject("profiles");
            for (JsonElement id : ids(c.b())) {
                profileById(c.user, id.getAsString());
                all.remove(id.getAsString());
            }
            if (all.isEmpty()) {
                revokeTokens(c.user);
                users.remove(str(c.user, "uuid"));
                return o("successMessage", "Your account is deleted");
            }
            if (!all.has(str(c.user, "profile"))) c.user.addProperty("profile", all.keySet().iterator().next());
            return o("successMessage", "Profile deleted");
        });

        // Resumes
        on("POST", "resumes/remove", true, c -> {
            doc(c.user).add("resumeSection", o("isAutoUpdated", false, "resume", new JsonObject()));
            return saved(c);
        });
        on("POST", "resumes/upload", false, Profiles::upload);
        on("GET", "resumes/parsed/{id}", false, c -> uploads.containsKey(c.vars[0]) ? uploads.get(c.vars[0]) : parsed(resumeOwner(c.vars[0])));
        on("GET", "resumes/parsed/{id}/temporary", false, c -> parsed(resumeOwner(c.vars[0])));
        for (String p : new String[] {"resumes/parse", "resumes/fetch", "resumes/parser-data", "resumes/linkedin"}) {
            on("POST", p, false, c -> parsed(c.user != null ? c.user : Accounts.findUser(s(c.b(), "email"))));
        }
        on("GET", "resumes/by-email-token", false, c -> parsed(users.get(Accounts.magicCodes.get(c.q("token")))));
        on("GET", "resumes/verify-email-token", false, c -> parsed(users.get(Accounts.magicCodes.get(c.q("token")))));

        // Resume builder
        on("GET", "resume-builder/resumes", true, c -> {
            JsonArray out = new JsonArray();
            JsonObject profile = withMessage(out(c.user, doc(c.user), ""));
            for (JsonElement r : resumes(c.user)) {
                JsonObject copy = r.deepCopy().getAsJsonObject();
                copy.add("pendingActions", at(profile, "pendingActionSection.pendingActions"));
                copy.addProperty("completionScore", Long.parseLong(str(profile, "message").replaceAll("\\D", "")));
                out.add(copy);
            }
            return o("resumeList", out);
        });
        on("GET", "resume-builder/templates", false, c -> {
            JsonArray out = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("resumeTemplates")) out.add(o("templateName", str(t, "templateName"), "imagePath", c.base() + str(t, "imagePath")));
            return o("templates", out);
        });
        on("PUT", "resume-builder/resumes/{id}/template", true, c -> {
            resume(c.user, c.vars[0]).addProperty("template", c.q("template"));
            // The app calls this to attach the resume to the profile: it becomes the one default.
            for (JsonElement r : resumes(c.user)) r.getAsJsonObject().addProperty("attached", str(r, "resumeId").equals(c.vars[0]));
            return o("successMessage", "Template applied");
        });
        on("PUT", "resume-builder/resumes/name", true, c -> {
            resume(c.user, s(c.b(), "resumeId")).addProperty("resumeDisplayName", s(c.b(), "name"));
            return o("successMessage", "Resume renamed");
        });
        on("POST", "resume-builder/resumes/copy", true, c -> {
            JsonObject copy = resume(c.user, s(c.b(), "resumeId")).deepCopy();
            copy.addProperty("resumeId", String.valueOf(next()));
            copy.addProperty("resumeDisplayName", s(c.b(), "resumeName").isEmpty() ? str(copy, "resumeDisplayName") + " (copy)" : s(c.b(), "resumeName"));
            copy.addProperty("attached", false);
            copy.addProperty("downloadCount", 0);
            copy.addProperty("sharedViewCount", 0);
            resumes(c.user).add(copy);
            return copy;
        });
        on("DELETE", "resume-builder/resumes/{id}", true, c -> {
            resumes(c.user).remove(resume(c.user, c.vars[0]));
            return o("successMessage", "Resume deleted");
        });
        on("GET", "resume-builder/resumes/{id}/share-link", true, c -> {
            String code = Long.toString(next(), 36) + Integer.toString(RANDOM.nextInt(1296), 36);
            Accounts.shortLinks.put(code, "/resume-builder/resumes/" + resume(c.user, c.vars[0]).get("resumeId").getAsString()
                + "/download?owner=" + str(c.user, "uuid"));
            return o("url", c.base() + "/s/" + code);
        });
        on("GET", "resume-builder/resumes/{id}/download", false, c -> {
            JsonObject owner = c.user != null ? c.user : users.get(c.q("owner"));
            if (owner == null) throw new Fail(401, "INVALID_TOKEN", "Please log in again");
            return download(owner, resume(owner, c.vars[0]));
        });
        on("GET", "resume-builder/resumes/latest/download", true, c -> {
            JsonArray all = resumes(c.user);
            if (all.isEmpty()) throw new Fail(404, "NOT_FOUND", "No resume yet");
            return download(c.user, all.get(all.size() - 1).getAsJsonObject());
        });

        // Summaries
        on("GET", "ai-summary", true, c -> summary(c.user));
        on("GET", "ai-summary/latest", true, c -> summary(c.user));
        on("GET", "ai-summary/requests/{id}", true, c -> {
            if (!child(child(c.user, "ai"), "requests").has(c.vars[0])) throw new Fail(404, "NOT_FOUND", "No such request");
            return summary(c.user);
        });
        on("POST", "ai-summary/generate", true, c -> {
            JsonObject ai = summary(c.user);
            if (num(ai, "attemptLeft") <= 0) throw new Fail(400, "NO_ATTEMPTS_LEFT", "You have used all your summary attempts");
            String id = String.valueOf(next());
            list(ai, "generatedSummary").add(o("id", id, "summary", compose(c.user, s(c.b(), "summary")), "usedInProfile", false));
            ai.addProperty("attemptLeft", num(ai, "attemptLeft") - 1);
            String requestId = UUID.randomUUID().toString();
            child(ai, "requests").addProperty(requestId, id);
            return o("requestId", requestId);
        });
        on("PUT", "ai-summary/{id}", true, c -> {
            JsonObject ai = summary(c.user);
            JsonObject hit = Accounts.find(list(ai, "generatedSummary"), "id", c.vars[0]);
            if (hit == null) throw new Fail(404, "NOT_FOUND", "No such summary");
            for (JsonElement e : list(ai, "generatedSummary")) e.getAsJsonObject().addProperty("usedInProfile", e == hit);
            if (!s(c.b(), "summary").isEmpty()) hit.addProperty("summary", s(c.b(), "summary"));
            ai.addProperty("syncSummary", flag(c.b(), "syncSummary"));
            personal(doc(c.user)).addProperty("summary", str(hit, "summary"));
            return o("successMessage", "Summary saved");
        });
    }

    // ---- Documents ----

    static JsonObject doc(JsonObject user) {
        return child(user, "profiles").getAsJsonObject(str(user, "profile"));
    }

    static JsonObject profileById(JsonObject user, String id) {
        JsonObject d = child(user, "profiles").getAsJsonObject(id);
        if (d == null) throw new Fail(404, "PROFILE_NOT_FOUND", "No such profile");
        return d;
    }

    static Iterable<JsonObject> docs(JsonObject user, boolean all) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        if (!all) out.add(doc(user));
        else for (Map.Entry<String, JsonElement> e : child(user, "profiles").entrySet()) out.add(e.getValue().getAsJsonObject());
        return out;
    }

    static JsonObject personal(JsonObject doc) {
        return child(child(doc, "personalDetailSection"), "personalDetails");
    }

    static JsonObject additional(JsonObject doc) {
        return child(personal(doc), "additionalPersonalDetail");
    }

    static JsonObject preference(JsonObject doc) {
        return child(child(doc, "jobPreferenceSection"), "jobPreference");
    }

    static JsonArray section(JsonObject doc, String section, String key) {
        return list(child(doc, section), key);
    }

    /** The first profile, from the registration details. */
    static void create(JsonObject user, String site, JsonObject req) {
        JsonObject d = newDoc(user, site);
        JsonObject pd = personal(d);
        for (String k : new String[] {"fullName", "experienceLevel", "nationality"}) if (req.has(k)) pd.add(k, req.get(k));
        if (req.has("location")) {
            pd.add("location", o("id", str(req, "location.id"), "text", str(req, "location.text")));
            additional(d).add("currentLocation", req.get("location"));
        }
        for (String k : new String[] {"gender", "workVisaType"}) if (req.has(k)) additional(d).add(k, req.get(k));
        if (req.has("currentSalaryAbsoluteValue")) {
            additional(d).add("currentSalary", o("currency", s(req, "currentSalaryCurrency"), "absoluteValue", s(req, "currentSalaryAbsoluteValue"),
                "salaryMode", req.get("currentSalaryMode")));
        }
        JsonObject pref = preference(d);
        for (String k : new String[] {"functions", "roles", "industries"}) if (req.has(k)) pref.add(k, req.get(k));
        JsonArray skills = new JsonArray();
        for (JsonElement sk : list(req, "skills")) skills.add(o("skill", sk));
        upsert(section(d, "skillSection", "skills"), skills, "skill.text");
        if (req.has("socialPresence")) upsert(section(d, "socialPresenceSection", "presences"), j(java.util.List.of(req.get("socialPresence"))).getAsJsonArray(), "url");
        if (!str(req, "resumeFile.path").isEmpty()) {
            String path = str(req, "resumeFile.path");
            d.add("resumeSection", o("isAutoUpdated", true, "resume", o("id", str(req, "resumeId"), "fileName", path.replaceAll(".*/", ""),
                "filePath", str(req, "resumeFile.bucket") + "/" + path, "downloadFileName", path.replaceAll(".*/", ""))));
        }
    }

    static JsonObject newDoc(JsonObject user, String site) {
        String id = String.valueOf(next());
        JsonObject d = o("id", id, "siteContext", site);
        JsonObject pd = personal(d);
        pd.addProperty("uuid", str(user, "uuid"));
        pd.addProperty("profileId", id);
        pd.addProperty("site", site);
        pd.addProperty("registartionDate", System.currentTimeMillis());
        child(user, "profiles").add(id, d);
        user.addProperty("profile", id);
        return d;
    }

    /** Adds an imported or empty profile for the caller's site and makes it the active one. */
    static Object add(Call c, JsonObject d, String from) {
        JsonObject fresh = newDoc(c.user, c.site());
        for (Map.Entry<String, JsonElement> e : d.entrySet()) if (!e.getKey().equals("id") && !e.getKey().equals("siteContext")) fresh.add(e.getKey(), e.getValue());
        personal(fresh).addProperty("profileId", str(fresh, "id"));
        personal(fresh).addProperty("site", c.site());
        JsonObject info = importInfo(c.user, fresh);
        info.addProperty("newProfileId", str(fresh, "id"));
        info.addProperty("id", from.isEmpty() ? str(fresh, "id") : from);
        return info;
    }

    static JsonObject importInfo(JsonObject user, JsonObject d) {
        String site = str(d, "siteContext");
        String countryName = "";
        String iso = "";
        for (JsonElement s : data.getAsJsonArray("sites")) {
            if (!str(s, "context").equals(site)) continue;
            JsonObject country = Accounts.find(data.getAsJsonArray("countries"), "id", str(s, "default_country_id"));
            iso = str(country, "iso_code");
            countryName = str(country, "lang.0.name");
        }
        String title = str(additional(d), "profileTitle");
        return o("id", str(d, "id"), "title", title.isEmpty() ? str(personal(d), "fullName") : title, "siteContext", site,
            "country", iso, "countryName", countryName, "active", str(d, "id").equals(str(user, "profile")));
    }

    static Object imports(Call c) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : child(c.user, "profiles").entrySet()) {
            if (!str(e.getValue(), "siteContext").equals(c.site())) out.add(importInfo(c.user, e.getValue().getAsJsonObject()));
        }
        return out;
    }

    /** A profile as the app reads it: stored sections plus contacts, settings, completion and stats. */
    static JsonObject out(JsonObject user, JsonObject stored, String sections) {
        JsonObject d = stored.deepCopy();
        JsonObject pd = personal(d);
        pd.add("emails", j(java.util.List.of(o("email", str(user, "email"), "primary", 1, "status", flag(user, "emailVerified") ? 1 : 0,
            "createdAt", num(user, "createdAt"), "updatedAt", num(user, "createdAt")))));
        // A user without a mobile number has no list at all: the app reads the first entry of any list it gets.
        if (!Accounts.mobileAddress(user).isEmpty()) {
            pd.add("mobileNumbers", j(java.util.List.of(o("countryCode", str(user, "mobile.countryCode"), "mobileNumber", str(user, "mobile.mobileNumber"), "primary", 1,
                "status", flag(user, "mobileVerified") ? 1 : 0))));
        }
        pd.addProperty("visibility", Accounts.setting(user, "contactVisibility"));
        pd.addProperty("profileVisibility", Accounts.setting(user, "profileVisibility"));
        JsonElement stage = at(user, "settings.jobSearchStage");
        if (stage != null) pd.add("jobSearchStage", o("id", str(stage, "id"), "text", str(stage, "name").isEmpty() ? str(stage, "text") : str(stage, "name")));
        if (!pd.has("displayName")) pd.add("displayName", pd.get("fullName"));
        // The app reads the experience of the additional details as always present.
        JsonObject more = additional(d);
        if (!more.has("experience") || more.get("experience").isJsonNull()) more.add("experience", o("years", null, "months", null));
        d.add("pendingActionSection", o("pendingActions", pending(d)));
        JsonArray profiles = new JsonArray();
        for (Map.Entry<String, JsonElement> e : child(user, "profiles").entrySet()) {
            JsonObject info = importInfo(user, e.getValue().getAsJsonObject());
            info.addProperty("active", String.valueOf(flag(info, "active")));
            profiles.add(info);
        }
        d.add("manageProfileSection", o("profiles", profiles));
        d.add("profileStatsSection", o("stats", Jobs.stats(user)));
        d.add("savedSearchSection", o("searches", list(user, "recent")));
        if (sections == null || sections.isBlank()) return d;
        JsonObject names = data.getAsJsonObject("profileSections");
        JsonObject filtered = new JsonObject();
        for (String name : sections.split(",")) {
            String key = str(names, name.trim());
            if (key.isEmpty()) return d;
            if (d.has(key)) filtered.add(key, d.get(key));
        }
        return filtered;
    }

    /** The profile with the message that the status calls show: how complete it is. */
    static JsonObject withMessage(JsonObject profile) {
        long score = 100;
        for (JsonElement p : profile.getAsJsonObject("pendingActionSection").getAsJsonArray("pendingActions")) score -= num(p, "weightage");
        profile.addProperty("message", "Your profile is " + Math.max(0, score) + "% complete");
        return profile;
    }

    /** The answer to a profile change: the profile, a message and the next required step. */
    static Object saved(Call c) {
        JsonObject profile = out(c.user, doc(c.user), "");
        profile.addProperty("successMessage", "Your profile is updated");
        profile.add("nextActionRequired", mandatory(c.user));
        return profile;
    }

    /** The pending actions: each rule of data.json whose field is still empty ("current." paths: of the current employment, when there is one). */
    static JsonArray pending(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement rule : data.getAsJsonArray("pendingActions")) {
            String unless = str(rule, "unless");
            if (!unless.isEmpty() && List.of(unless.split("=")[1].split("\\|")).contains(str(d, unless.split("=")[0]).toUpperCase(Locale.ENGLISH))) continue;
            boolean ofJob = str(rule, "path").startsWith("current.");
            if (ofJob && empty(at(d, "employmentDetailSection.employments"))) continue;
            if (empty(at(ofJob ? currentEmployment(d) : d, str(rule, "path").replaceFirst("^current\\.", "")))) out.add(o("name", str(rule, "name"), "weightage", num(rule, "weightage")));
        }
        return out;
    }

    /** The first mandatory step that the active profile lacks, as the app's NextActionRequired, or null. */
    static JsonObject mandatory(JsonObject user) {
        JsonObject d = doc(user);
        JsonObject pd = personal(d);
        String level = str(pd, "experienceLevel");
        String action = null;
        if (str(pd, "fullName").isEmpty() || level.isEmpty()) action = "BASIC_DETAILS";
        else if (!flag(user, "emailVerified") && !flag(user, "mobileVerified")) action = "VERIFICATION";
        else if (level.equalsIgnoreCase("EXPERIENCED") && empty(at(d, "employmentDetailSection.employments"))) action = "EMPLOYMENT";
        else if (empty(at(d, "educationDetailSection.educations"))) action = "EDUCATION";
        else if (empty(at(d, "jobPreferenceSection.jobPreference.roles")) && empty(at(d, "jobPreferenceSection.jobPreference.functions"))) action = "JOB_PREFERENCE";
        if (action == null) return null;
        boolean hasMobile = !Accounts.mobileAddress(user).isEmpty();
        JsonObject verification = o("email", str(user, "email"), "isEmail", !hasMobile, "isEmailVerified", flag(user, "emailVerified"),
            "isMobileVerified", flag(user, "mobileVerified"), "phoneOrEmail", hasMobile ? str(user, "mobile.mobileNumber") : str(user, "email"),
            "countryCode", str(user, "mobile.countryCode"), "mobileNumber", hasMobile ? user.get("mobile") : null);
        return o("actionType", action, "experienceLevel", level, "userVerificationPrefill", verification,
            "basicDetailsPrefill", o("fullName", str(pd, "fullName"), "experienceLevel", level, "currentLocation", at(d, "personalDetailSection.personalDetails.additionalPersonalDetail.currentLocation")),
            "data", o("experienceLevel", level, "userVerificationPrefill", verification));
    }

    // ---- Section updates ----

    /** Adds items, or merges those whose id (or unique field) matches a stored one; returns the stored items. */
    static JsonArray upsert(JsonArray list, JsonArray items, String unique) {
        JsonArray touched = new JsonArray();
        for (JsonElement e : items) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject().deepCopy();
            JsonObject stored = byId(list, str(item, "id"));
            if (stored == null && unique != null && !str(item, unique).isEmpty()) {
                for (JsonElement x : list) if (str(x, unique).equalsIgnoreCase(str(item, unique))) stored = x.getAsJsonObject();
            }
            item.remove("id");
            if (stored == null) {
                stored = o("id", next(), "isAutoUpdated", false);
                list.add(stored);
            }
            merge(stored, item);
            touched.add(stored);
        }
        return touched;
    }

    static JsonObject byId(JsonArray list, String id) {
        if (id.isEmpty() || id.equals("0")) return null;
        for (JsonElement x : list) if (str(x, "id").replaceAll("\\.0$", "").equals(id.replaceAll("\\.0$", ""))) return x.getAsJsonObject();
        return null;
    }

    static int remove(JsonArray list, JsonArray ids) {
        int n = 0;
        for (JsonElement id : ids) {
            JsonObject hit = byId(list, id.getAsString());
            if (hit != null && list.remove(hit)) n++;
        }
        return n;
    }

    static void presence(Call c) {
        JsonElement p = c.b().get("socialPresence");
        if (p != null && p.isJsonObject() && !str(p, "url").isEmpty()) {
            upsert(section(doc(c.user), "socialPresenceSection", "presences"), j(java.util.List.of(p)).getAsJsonArray(), "url");
        }
    }

    /** The employment calls: the list, and the current job's notice period, salary and offer. */
    static void employment(JsonObject user, JsonObject b) {
        JsonObject d = doc(user);
        upsert(section(d, "employmentDetailSection", "employments"), list(b, "employments"), null);
        for (JsonElement e : section(d, "employmentDetailSection", "employments")) named(e.getAsJsonObject().get("designation"), "DESIGNATION");
        JsonObject current = currentEmployment(d);
        if (current != null) {
            for (String k : new String[] {"noticePeriod", "offeredSalary", "offeredDesignation", "newCompany"}) if (b.has(k)) current.add(k, b.get(k));
        }
        for (String k : new String[] {"currentDesignation", "currentSalary", "currentCompany"}) if (b.has(k)) additional(d).add(k, b.get(k));
        if (b.has("location")) {
            personal(d).add("location", b.get("location"));
            additional(d).add("currentLocation", b.get("location"));
        }
    }

    /** A master-data pick sent by its id alone gets the item's name, as the backend resolves it. */
    static void named(JsonElement pick, String type) {
        if (pick == null || !pick.isJsonObject() || !str(pick, "text").isEmpty()) return;
        for (JsonObject item : Jobs.masterItems(type)) {
            if (str(item, "id").equals(str(pick, "id"))) pick.getAsJsonObject().addProperty("text", str(item, "name"));
        }
    }

    static JsonObject currentEmployment(JsonObject d) {
        JsonArray all = section(d, "employmentDetailSection", "employments");
        for (JsonElement e : all) if (str(e, "endDate").isEmpty()) return e.getAsJsonObject();
        return all.isEmpty() ? null : all.get(0).getAsJsonObject();
    }

    static JsonObject employmentById(JsonObject d, String id) {
        JsonObject hit = byId(section(d, "employmentDetailSection", "employments"), id);
        return hit != null ? hit : currentEmployment(d);
    }

    static Object verifyEmployment(Call c, String what) {
        JsonObject job = employmentById(doc(c.user), s(c.b(), "employmentProfileId"));
        if (job == null) throw new Fail(404, "NOT_FOUND", "No employment to verify");
        job.addProperty(what, flag(c.b(), what));
        return saved(c);
    }

    /** The basic details step: name, experience, nationality and location. */
    static void basicDetails(JsonObject user, JsonObject b) {
        JsonObject d = doc(user);
        JsonObject pd = personal(d);
        for (String k : new String[] {"fullName", "experienceLevel", "nationality"}) if (!empty(b.get(k))) pd.add(k, b.get(k));
        if (b.has("additionalPersonalDetail") && b.get("additionalPersonalDetail").isJsonObject()) merge(additional(d), b.getAsJsonObject("additionalPersonalDetail"));
        if (!empty(b.get("currentLocation"))) {
            additional(d).add("currentLocation", b.get("currentLocation"));
            pd.add("location", o("id", str(b, "currentLocation.id"), "text", str(b, "currentLocation.text")));
        }
        if (b.has("expYears") || b.has("expMonths")) additional(d).add("experience", o("years", num(b, "expYears"), "months", num(b, "expMonths")));
        if (flag(b, "isFresher")) pd.addProperty("experienceLevel", "FRESHER");
    }

    /** The job preference calls; their jobType may be a plain name, which the profile keeps as {id, text}. */
    static void preferences(JsonObject user, JsonObject b) {
        JsonObject d = doc(user);
        JsonObject p = b.deepCopy();
        if (p.has("jobType") && p.get("jobType").isJsonPrimitive()) p.add("jobType", o("id", str(p, "jobType"), "text", str(p, "jobType")));
        JsonElement skills = p.remove("skills");
        if (skills != null && skills.isJsonArray()) {
            JsonArray items = new JsonArray();
            for (JsonElement sk : skills.getAsJsonArray()) items.add(sk.isJsonObject() && sk.getAsJsonObject().has("skill") ? sk : o("skill", sk));
            upsert(section(d, "skillSection", "skills"), items, "skill.text");
        }
        JsonElement extra = p.remove("additionalPersonalDetail");
        if (extra != null && extra.isJsonObject()) merge(additional(d), extra.getAsJsonObject());
        boolean alert = flag(p, "jobAlertFlag");
        for (String k : new String[] {"appFlyersId", "firstSeen", "jobAlertFlag", "isOpenForFresherJobs", "isOpenForInternship"}) p.remove(k);
        merge(preference(d), p);
        for (String k : new String[] {"locations", "roles", "functions", "industries", "employmentGoals"}) if (p.has(k)) preference(d).add(k, p.get(k));
        if (alert) Jobs.alertFromPreferences(user);
    }

    // ---- Resumes and summaries ----

    /** Keeps an uploaded resume, reads what it can from its text, and with update set makes it the profile's resume. */
    /** Each uploaded resume's parse, by its id. */
    static final Map<String, JsonObject> uploads = new HashMap<>();

    static Object upload(Call c) {
        if (c.files.isEmpty()) throw new Fail(400, "NO_FILE", "Please choose a resume file");
        String id = String.valueOf(next());
        StringBuilder text = new StringBuilder();
        String fileName = c.files.keySet().iterator().next();
        int i = 0;
        for (byte[] bytes : c.files.values()) {
            media.put("resume-" + id + (i++ == 0 ? "" : "-" + i), bytes);
            text.append(new String(bytes, StandardCharsets.ISO_8859_1)).append('\n');
        }
        // A signed-in user's upload becomes the profile's resume.
        if (c.user != null) {
            doc(c.user).add("resumeSection", o("isAutoUpdated", false, "resume", o("id", id, "fileName", fileName,
                "filePath", c.base() + "/media/resume-" + id, "downloadFileName", fileName, "source", c.q("source"))));
        }
        JsonObject payload = c.user != null ? ((JsonObject) parsed(c.user)).getAsJsonObject("payload") : o("skills", new JsonArray());
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[\\w.+-]+@[\\w-]+\\.[\\w.]+").matcher(text);
        if (m.find()) payload.addProperty("email", m.group());
        m = java.util.regex.Pattern.compile("(?:\\+(\\d{1,3})[ -]?)?(\\d{10})\\b").matcher(text);
        if (m.find()) payload.add("mobileNumber", o("countryCode", m.group(1) == null ? "" : m.group(1), "mobileNumber", m.group(2)));
        for (String line : text.toString().split("\n")) {
            if (line.trim().matches("[A-Za-z][A-Za-z .'-]{2,40}")) {
                payload.addProperty("fullName", line.trim());
                break;
            }
        }
        String lower = text.toString().toLowerCase(Locale.ENGLISH);
        for (JsonObject skill : Jobs.masterItems("SKILL")) {
            String name = str(skill, "name");
            boolean known = Jobs.texts(payload, "skills").contains(name.toLowerCase(Locale.ENGLISH));
            if (!known && lower.matches("(?s).*\\b" + java.util.regex.Pattern.quote(name.toLowerCase(Locale.ENGLISH)) + "\\b.*")) {
                payload.getAsJsonArray("skills").add(o("id", str(skill, "id"), "text", name, "name", name));
            }
        }
        JsonObject answer = o("response_code", 200, "response_message", "OK", "resumeId", id, "payload", payload,
            "resumeFile", o("bucket", "media", "path", "resume-" + id, "fileName", fileName),
            "bucket", "media", "path", "resume-" + id, "fileName", fileName, "resume", o("bucket", "media", "path", "resume-" + id + "/" + fileName));
        uploads.put(id, answer);
        // Sign-up's upload gets the id to fetch the parse by, and the file's name.
        if ("RESUME_REGISTER_V2".equals(c.q("type"))) return o("response_code", 200, "response_message", "OK", "payload", id, "resumeName", fileName);
        return answer;
    }

    static JsonObject resumeOwner(String resumeId) {
        for (JsonObject u : users.values()) {
            for (Map.Entry<String, JsonElement> e : child(u, "profiles").entrySet()) {
                if (str(e.getValue(), "resumeSection.resume.id").equals(resumeId)) return u;
            }
        }
        return null;
    }

    /** What a parsed resume yields, read back from the stored profile. */
    static Object parsed(JsonObject user) {
        if (user == null) throw new Fail(404, "NOT_FOUND", "No resume found").with("response_code", 404).with("response_message", "No resume found");
        JsonObject d = doc(user);
        JsonObject pd = personal(d);
        JsonArray skills = new JsonArray();
        for (JsonElement sk : section(d, "skillSection", "skills")) skills.add(o("id", str(sk, "skill.id"), "text", str(sk, "skill.text"), "name", str(sk, "skill.text")));
        JsonArray jobs = new JsonArray();
        for (JsonElement e : section(d, "employmentDetailSection", "employments")) {
            jobs.add(o("id", str(e, "id"), "startDate", str(e, "startDate"), "endDate", str(e, "endDate"), "isCurrent", str(e, "endDate").isEmpty(),
                "designation", o("id", str(e, "designation.id"), "text", str(e, "designation.text"), "name", str(e, "designation.text")),
                "company", o("id", str(e, "company.id"), "text", str(e, "company.text"), "name", str(e, "company.text"))));
        }
        JsonArray schools = new JsonArray();
        for (JsonElement e : section(d, "educationDetailSection", "educations")) {
            schools.add(o("id", str(e, "id"), "yearOfPassing", str(e, "yearOfPassing"), "highestQualification", e.getAsJsonObject().get("highestQualification"),
                "educationType", e.getAsJsonObject().get("educationType"), "schoolName", e.getAsJsonObject().get("college")));
        }
        JsonObject location = o("id", str(pd, "location.id"), "text", str(pd, "location.text"), "name", str(pd, "location.text"));
        return o("response_code", 200, "response_message", "OK", "payload", o("fullName", str(pd, "fullName"), "email", str(user, "email"),
            "mobileNumber", user.get("mobile"), "location", location, "skills", skills, "nationality", pd.get("nationality"),
            "experience", at(pd, "additionalPersonalDetail.experience"), "employments", jobs, "educationDetails", schools,
            "additionalPersonalDetail", o("gender", at(pd, "additionalPersonalDetail.gender")),
            "locations", at(d, "jobPreferenceSection.jobPreference.locations"),
            "linkedInUrl", section(d, "socialPresenceSection", "presences").isEmpty() ? null : section(d, "socialPresenceSection", "presences").get(0)));
    }

    static JsonArray resumes(JsonObject user) {
        JsonArray all = list(user, "resumes");
        if (all.isEmpty() && !flag(user, "resumesMade")) {
            user.addProperty("resumesMade", true);
            all.add(o("resumeId", String.valueOf(next()), "resumeDisplayName", str(personal(doc(user)), "fullName") + " resume",
                "updatedAt", String.valueOf(System.currentTimeMillis()), "template", "classic", "attached", true, "downloadCount", 0, "sharedViewCount", 0));
        }
        return all;
    }

    static JsonObject resume(JsonObject user, String id) {
        JsonObject hit = Accounts.find(resumes(user), "resumeId", id);
        if (hit == null) throw new Fail(404, "NOT_FOUND", "No such resume");
        return hit;
    }

    static void linkOpened(String code) {
        String link = Accounts.shortLinks.get(code);
        JsonObject owner = users.get(link.replaceAll(".*owner=", ""));
        String id = link.replaceAll(".*/resumes/([^/]+)/.*", "$1");
        JsonObject r = owner == null ? null : Accounts.find(resumes(owner), "resumeId", id);
        if (r != null) r.addProperty("sharedViewCount", num(r, "sharedViewCount") + 1);
    }

    /** A resume rendered as text from the profile. */
    static byte[] download(JsonObject user, JsonObject resume) {
        resume.addProperty("downloadCount", num(resume, "downloadCount") + 1);
        JsonObject d = doc(user);
        StringBuilder sb = new StringBuilder(str(personal(d), "fullName")).append('\n').append(str(user, "email")).append('\n');
        sb.append(str(additional(d), "profileTitle")).append("\n\nExperience\n");
        for (JsonElement e : section(d, "employmentDetailSection", "employments")) {
            sb.append(str(e, "designation.text")).append(", ").append(str(e, "company.text")).append(" (").append(str(e, "startDate")).append(" - ")
                .append(str(e, "endDate").isEmpty() ? "now" : str(e, "endDate")).append(")\n");
        }
        sb.append("\nEducation\n");
        for (JsonElement e : section(d, "educationDetailSection", "educations")) {
            sb.append(str(e, "highestQualification.text")).append(", ").append(str(e, "college.text")).append(' ').append(str(e, "yearOfPassing")).append('\n');
        }
        sb.append("\nSkills\n");
        for (JsonElement e : section(d, "skillSection", "skills")) sb.append(str(e, "skill.text")).append('\n');
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    static JsonObject summary(JsonObject user) {
        JsonObject ai = child(user, "ai");
        if (!ai.has("id")) {
            ai.addProperty("id", String.valueOf(next()));
            ai.addProperty("attemptLeft", 3);
            ai.add("generatedSummary", new JsonArray());
            ai.addProperty("syncSummary", false);
        }
        ai.addProperty("userId", num(personal(doc(user)), "profileId"));
        ai.addProperty("profileId", num(personal(doc(user)), "profileId"));
        ai.addProperty("leftOutAttempt", num(ai, "attemptLeft") > 0);
        ai.addProperty("isUserEligible", !section(doc(user), "skillSection", "skills").isEmpty()
            || !section(doc(user), "employmentDetailSection", "employments").isEmpty());
        return ai;
    }

    /** A summary written from the profile, around the user's own words. */
    static String compose(JsonObject user, String own) {
        JsonObject d = doc(user);
        StringBuilder sb = new StringBuilder();
        JsonObject job = currentEmployment(d);
        String name = str(personal(d), "fullName");
        sb.append(name.isEmpty() ? "A professional" : name);
        if (job != null) sb.append(", ").append(str(job, "designation.text")).append(" at ").append(str(job, "company.text"));
        long years = num(additional(d), "experience.years");
        if (years > 0) sb.append(", with ").append(years).append(years == 1 ? " year" : " years").append(" of experience");
        JsonArray skills = section(d, "skillSection", "skills");
        if (!skills.isEmpty()) {
            sb.append(", skilled in ");
            for (int i = 0; i < Math.min(4, skills.size()); i++) sb.append(i == 0 ? "" : ", ").append(str(skills.get(i), "skill.text"));
        }
        sb.append('.');
        if (!own.isBlank()) sb.append(' ').append(own.trim().substring(0, 1).toUpperCase(Locale.ENGLISH)).append(own.trim().substring(1));
        return sb.toString();
    }
}
