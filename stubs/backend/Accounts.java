// Part of the stand-in backend (see StubServer): accounts, tokens, one-time passwords, site data,
// settings, feedback and tracking.
package backend;

import static backend.StubServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Accounts {

    /** Addresses whose OTP was confirmed before an account named them (sign-up verification). */
    static final Set<String> verified = new HashSet<>();
    static final Map<String, String> magicCodes = new java.util.HashMap<>();
    static final Map<String, String> shortLinks = new java.util.HashMap<>();
    static final JsonArray feedback = new JsonArray();
    static final Map<String, Integer> tracked = new java.util.TreeMap<>();

    private Accounts() {
    }

    static void register() {
        // Sign-in
        on("POST", "oauth/token", false, c -> {
            JsonObject u = findUser(c.f("username"));
            if (u == null || !checkPassword(u, c.f("password"))) throw badGrant("Bad credentials");
            return login(u);
        });
        on("POST", "oauth/token/otp", false, c -> {
            JsonObject u = findUser(c.f("username"));
            if (u == null) throw badGrant("No account for " + c.f("username"));
            if (!otpMatches(c.f("otp_id"), address(c.f("username")), c.f("password")) && !checkPassword(u, c.f("password"))) {
                throw badGrant("The OTP is wrong or has expired");
            }
            return login(u);
        });
        on("POST", "oauth/token/reset-password", false, c -> {
            JsonObject u = findUser(c.f("username"));
            if (u == null || !otpMatches(c.f("otp_id"), address(c.f("username")), c.f("otp"))) throw badGrant("The OTP is wrong or has expired");
            if (c.f("password").length() < 6) throw new Fail(400, "INVALID_PASSWORD", "The password needs at least 6 characters");
            u.addProperty("password", sha256(c.f("password")));
            revokeTokens(u);
            return login(u);
        });
        for (String p : new String[] {"oauth/token/social", "oauth/token/social-request", "oauth/token/social-login"}) {
            on("POST", p, false, c -> {
                JsonObject u = socialUser(c.f("provider"), c.f("access_token"));
                if (u == null) throw new Fail(401, "USER_NOT_EXISTS", "No account is linked to this " + c.f("provider") + " sign-in");
                return login(u);
            });
        }
        on("POST", "auth/magic-code", false, Accounts::magicLogin);
        on("POST", "auth/magic-code/deep-link", false, Accounts::magicLogin);

        // Sign-up
        on("POST", "users/register", false, Accounts::signUp);
        on("POST", "users/register/complete", true, c -> {
            c.user.addProperty("registered", true);
            return o("successMessage", "Registration complete");
        });
        on("GET", "users/registration-recovery", true, c -> o("regActionType", regAction(c.user)));
        on("GET", "users/registration-recovery/status", true, c -> o("regActionType", regAction(c.user)));
        on("POST", "users/validate", false, Accounts::validateSocial);
        on("POST", "users/validate/truecaller", false, Accounts::validateSocial);
        on("POST", "users/check-email", false, c -> exists(findUser(s(c.b(), "email"))));
        on("POST", "users/email-exists", false, c -> exists(findUser(s(c.b(), "email"))));
        on("POST", "users/check-mobile", false, c -> exists(findUser(address(s(c.b(), "countryCode"), s(c.b(), "mobileNumber")))));
        on("POST", "users/mobile-exists", false, c -> exists(findUser(address(s(c.b(), "countryCode"), s(c.b(), "mobileNumber")))));

        // Account
        on("POST", "users/change-password", true, c -> {
            JsonObject b = c.b();
            if (!checkPassword(c.user, s(b, "oldPassword"))) throw new Fail(400, "WRONG_PASSWORD", "The current password is wrong");
            if (s(b, "newPassword").length() < 6 || !s(b, "newPassword").equals(s(b, "confirmPassword"))) {
                throw new Fail(400, "INVALID_PASSWORD", "The new passwords differ or are shorter than 6 characters");
            }
            c.user.addProperty("password", sha256(s(b, "newPassword")));
            revokeTokens(c.user);
            return o("token", issueToken(c.user), "successMessage", "Password changed");
        });
        on("POST", "users/logout", true, Accounts::logout);
        on("POST", "users/logout-user", true, Accounts::logout);
        on("POST", "users/deactivate", true, c -> {
            c.user.addProperty("active", false);
            c.user.add("deactivation", c.b().deepCopy());
            revokeTokens(c.user);
            return o("successMessage", "Your account is deactivated; logging in again activates it");
        });
        on("POST", "users/verification-email", true, c -> {
            String code = UUID.randomUUID().toString().replace("-", "");
            magicCodes.put(code, str(c.user, "uuid"));
            send(str(c.user, "email"), code, "verification link code");
            return o("successMessage", "A verification mail is sent to " + str(c.user, "email"));
        });
        on("GET", "users/session-cookies", true, c -> {
            c.ex.getResponseHeaders().add("Set-Cookie", "session=" + session(c.user) + "; Path=/");
            c.ex.getResponseHeaders().add("Set-Cookie", "uuid=" + str(c.user, "uuid") + "; Path=/");
            return o("sessionId", session(c.user));
        });
        on("POST", "users/session", false, c -> {
            String id = c.user != null ? session(c.user) : UUID.randomUUID().toString();
            c.ex.getResponseHeaders().set("sessionid", id);
            return o("sessionId", id);
        });

        // One-time passwords
        on("POST", "otp/send", false, c -> o("id", loginOtp(s(c.b(), "username"))));
        on("POST", "otp/send-encrypted", false, c -> {
            JsonObject req = JsonParser.parseString(decrypt(s(c.b(), "payload"))).getAsJsonObject();
            if (num(req, "timestamp") > 0 && num(req, "timestamp") < System.currentTimeMillis() - 10 * 60_000) {
                throw new Fail(400, "OTP_REQUEST_EXPIRED", "The request has expired; please try again");
            }
            return o("id", loginOtp(s(req, "username")));
        });
        on("POST", "otp/email", false, c -> o("id", newOtp(address(s(c.b(), "email")))));
        for (String p : new String[] {"otp/mobile", "otp/mobile/v2", "otp/anonymous", "otp/anonymous/v2", "otp/claim-mobile"}) {
            on("POST", p, false, c -> o("id", newOtp(address(s(c.b(), "countryCode"), s(c.b(), "mobileNumber")))));
        }
        on("POST", "otp/validate-email", false, c -> {
            String addr = address(str(c.b(), "email.email"));
            if (!otpMatches(s(c.b(), "otpId"), addr, s(c.b(), "otp"))) throw new Fail(400, "INVALID_OTP", "The OTP is wrong or has expired");
            return confirm(c.user, addr, true);
        });
        on("POST", "otp/validate-mobile", false, c -> {
            String addr = address(str(c.b(), "mobileNumber.countryCode"), str(c.b(), "mobileNumber.mobileNumber"));
            if (!otpMatches(s(c.b(), "otpId"), addr, s(c.b(), "otp"))) throw new Fail(400, "INVALID_OTP", "The OTP is wrong or has expired");
            return confirm(c.user, addr, false);
        });
        on("POST", "profile/contact", true, c -> {
            setMobile(c.user, s(c.b(), "countryCode"), s(c.b(), "mobileNumber"));
            return o("successMessage", "Mobile number saved");
        });

        // Site data and pages
        on("GET", "site-data", false, c -> siteData(c, c.q("type")));
        on("GET", "site-data/cached", false, c -> siteData(c, ""));
        on("GET", "short-urls/original", false, c -> {
            String code = c.q("url").replaceAll(".*/s/", "").replaceAll("[?#].*", "");
            String url = shortLinks.get(code);
            if (url == null) throw new Fail(404, "NOT_FOUND", "Unknown short link");
            Profiles.linkOpened(code);
            return o("OriginalUrl", c.base() + url);
        });
        on("POST", "seo/parse", false, Accounts::parseSeo);
        on("GET", "home/thor", false, Accounts::homeThor);
        on("GET", "home/covid-layoff", true, c -> o("covidLayoff", flag(c.user, "covidLayoff"), "successMessage", ""));
        // The count of the user's cart items, shown as a badge beside the cart icon.
        on("GET", "home/career-advice", false, c -> String.valueOf(c.user == null ? 0 : list(c.user, "cart").size()));
        on("GET", "home/upskill", false, c -> String.valueOf(c.user == null ? 0 : list(c.user, "cart").size()));
        on("GET", "web/{page}", false, c -> page(c.vars[0], str(data, "pages." + c.vars[0])));
        on("GET", "web/apply/{jobId}", false, c -> page("Apply", "Apply on the employer's site for job " + c.vars[0] + "."));
        on("GET", "experiments/variant", false, c -> {
            JsonArray variants = data.getAsJsonObject("experiments").getAsJsonArray(c.q("experiment"));
            if (variants == null) return o("variantName", "control");
            String who = c.user != null ? str(c.user, "uuid") : c.header("x-device-id");
            return o("variantName", variants.get(Math.floorMod((who + c.q("experiment")).hashCode(), variants.size())).getAsString());
        });
        on("POST", "user-engagement/remind-later", true, c -> {
            list(c.user, "reminders").add(o("type", s(c.b(), "type"), "text", s(c.b(), "text"), "at", System.currentTimeMillis()));
            return o("successMessage", "We will remind you later");
        });

        // Settings
        on("GET", "settings/email-preferences", true, c -> emailPrefs(c.user));
        on("POST", "settings/email-preferences", true, c -> {
            merge(emailPrefs(c.user), c.b());
            return o("successMessage", "Email preferences saved");
        });
        on("GET", "settings/profile", true, c -> o(
            "contactVisibility", o("status", setting(c.user, "contactVisibility")),
            "profileVisibility", o("status", setting(c.user, "profileVisibility")),
            "profileActiveStatus", o("status", !c.user.has("active") || flag(c.user, "active")),
            "autoApply", o("status", flag(c.user, "autoApply.enabled"))));
        on("POST", "settings/contact-visibility", true, c -> visibility(c, "contactVisibility"));
        on("POST", "settings/profile-visibility", true, c -> visibility(c, "profileVisibility"));
        on("GET", "settings/job-search-stage", true, c -> {
            JsonObject first = Jobs.masterItems("JOB_SEARCH_STAGE").get(0);
            JsonObject saved = child(c.user, "settings").getAsJsonObject("jobSearchStage");
            for (JsonObject m : Jobs.masterItems("JOB_SEARCH_STAGE")) if (saved != null && str(m, "uuid").equals(str(saved, "jobSearchStage"))) first = m;
            JsonObject stage = o("id", str(first, "id"), "uuid", str(first, "uuid"), "name", str(first, "name"), "text", str(first, "name"),
                "kiwiId", num(first, "kiwiId"), "orderBy", 1, "enabled", true, "language", "en", "jobSearchStage", str(first, "name"));
            return o("jobSearchStage", stage);
        });
        on("POST", "settings/job-search-stage", true, c -> {
            child(c.user, "settings").add("jobSearchStage", c.b().deepCopy());
            return o("successMessage", "Job search stage saved");
        });
        on("GET", "settings/blocked-companies", true, c -> o("companies", list(c.user, "blocked")));
        on("POST", "settings/blocked-companies", true, c -> {
            JsonArray blocked = list(c.user, "blocked");
            for (JsonElement e : list(c.b(), "companies")) {
                JsonObject company = e.getAsJsonObject().deepCopy();
                // The app sends the picked companies' ids; the list it reads back names them.
                for (JsonObject m : Jobs.masterItems("COMPANY")) if (str(m, "uuid").equals(str(company, "id")) && str(company, "text").isEmpty()) company.addProperty("text", str(m, "name"));
                if (find(blocked, "id", str(e, "id")) == null) blocked.add(company);
            }
            return o("successMessage", "Your profile is hidden from the blocked companies");
        });
        on("POST", "settings/blocked-companies/remove", true, c -> {
            JsonObject hit = find(list(c.user, "blocked"), "id", str(c.b(), "company.id"));
            if (hit == null) throw new Fail(404, "NOT_FOUND", "That company is not blocked");
            list(c.user, "blocked").remove(hit);
            return o("successMessage", "Company unblocked");
        });

        // Feedback and tracking
        for (String p : new String[] {"feedback/bug", "feedback/report-job", "feedback/rating", "feedback/search-results"}) {
            on("POST", p, false, c -> {
                JsonObject entry = c.b().deepCopy();
                entry.addProperty("kind", p.substring(p.indexOf('/') + 1));
                entry.addProperty("user", c.user == null ? "" : str(c.user, "uuid"));
                entry.addProperty("at", System.currentTimeMillis());
                feedback.add(entry);
                return o("successMessage", "Thank you for your feedback", "count", feedback.size());
            });
        }
        for (String p : new String[] {"tracking/events", "tracking/ab-testing", "tracking/search-relevance", "tracking/user-engagement", "tracking/field-level"}) {
            on("POST", p, false, c -> o("received", tracked.merge(p, 1, Integer::sum)));
        }
    }

    // ---- Users ----

    static String address(String emailOrNumber) {
        String a = emailOrNumber.trim().toLowerCase(Locale.ENGLISH);
        return a.contains("@") ? a : "+" + a.replaceAll("[^0-9]", "");
    }

    static String address(String countryCode, String number) {
        return "+" + (countryCode + number).replaceAll("[^0-9]", "");
    }

    static String mobileAddress(JsonObject user) {
        return user.has("mobile") && !user.get("mobile").isJsonNull()
            ? address(str(user, "mobile.countryCode"), str(user, "mobile.mobileNumber")) : "";
    }

    /** The account named by an email address or a mobile number (with or without its country code). */
    static JsonObject findUser(String username) {
        if (username == null || username.isBlank()) return null;
        String a = address(username);
        for (JsonObject u : users.values()) {
            if (a.contains("@") ? a.equals(str(u, "email")) : !mobileAddress(u).isEmpty()
                && (a.equals(mobileAddress(u)) || a.equals("+" + str(u, "mobile.mobileNumber")))) return u;
        }
        return null;
    }

    static boolean checkPassword(JsonObject user, String password) throws Exception {
        return !password.isEmpty() && sha256(password).equals(str(user, "password"));
    }

    static Fail badGrant(String message) {
        return new Fail(400, "INVALID_GRANT", message);
    }

    /** An OAuth token answer; logging in again activates a deactivated account. */
    static JsonObject login(JsonObject user) {
        user.addProperty("active", true);
        return o("access_token", issueToken(user), "token_type", "bearer", "expires_in", "2592000", "scope", "all",
            "jti", UUID.randomUUID().toString());
    }

    static Object logout(Call c) {
        tokens.remove(c.token);
        return o("successMessage", "Logged out");
    }

    static JsonObject exists(JsonObject user) {
        return o("message", user == null ? "NOT_EXISTS" : "EXISTS");
    }

    static JsonObject socialUser(String provider, String accessToken) {
        for (JsonObject u : users.values()) {
            if (!accessToken.isEmpty() && accessToken.equals(str(u, "social." + provider.toLowerCase(Locale.ENGLISH)))) return u;
        }
        return null;
    }

    static Object validateSocial(Call c) {
        JsonObject u = socialUser(s(c.b(), "socialProvider"), s(c.b(), "socialAccessToken"));
        if (u == null) return o("validationStatus", "USER_NOT_EXISTS", "message", "No account is linked to this sign-in");
        String name = str(Profiles.personal(Profiles.doc(u)), "fullName");
        return o("validationStatus", "USER_EXISTS", "message", "", "accessToken", str(login(u), "access_token"),
            "userSocialBean", o("id", str(u, "uuid"), "firstName", name.replaceAll(" .*", ""), "lastName", name.replaceAll("^[^ ]* ?", ""),
                "email", str(u, "email"), "cellNumber", str(u, "mobile.mobileNumber")));
    }

    static Object magicLogin(Call c) {
        String uuid = magicCodes.remove(c.q("code"));
        if (uuid == null || !users.containsKey(uuid)) throw new Fail(401, "INVALID_CODE", "The link has expired");
        users.get(uuid).addProperty("emailVerified", true);
        return login(users.get(uuid));
    }

    static String session(JsonObject user) {
        if (!user.has("session")) user.addProperty("session", UUID.randomUUID().toString());
        return str(user, "session");
    }

    /** Creates the account, its first profile and a token from the app's registration details. */
    static Object signUp(Call c) throws Exception {
        JsonObject req = JsonParser.parseString(s(c.b(), "details").isEmpty() ? "{}" : s(c.b(), "details")).getAsJsonObject();
        String email = address(s(req, "email"));
        if (!email.contains("@")) throw new Fail(400, "INVALID_EMAIL", "Please enter a valid email address");
        if (findUser(email) != null) throw new Fail(400, "EMAIL_OR_MOBILE_EXISTS", "This email address is already registered");
        String mobile = str(req, "mobileNumber.mobileNumber").isEmpty() ? ""
            : address(str(req, "mobileNumber.countryCode"), str(req, "mobileNumber.mobileNumber"));
        JsonObject owner = mobile.isEmpty() ? null : findUser(mobile);
        // Another account's number is claimed with the OTP sent to it: it moves to the new account.
        if (owner != null && !otpMatches(str(req, "mobileNumber.otpId"), mobile, str(req, "mobileNumber.otp"))) {
            throw new Fail(400, "MOBILE_NUMBER_EXISTS", "This mobile number is already registered");
        }
        if (owner != null) owner.remove("mobile");
        boolean social = !s(req, "socialAccessToken").isEmpty();
        if (!social && s(req, "password").length() < 6) throw new Fail(400, "INVALID_PASSWORD", "The password needs at least 6 characters");
        JsonObject u = o("uuid", UUID.randomUUID().toString(), "email", email, "password", social ? "" : sha256(s(req, "password")),
            "active", true, "registered", false, "createdAt", System.currentTimeMillis(),
            "emailVerified", verified.contains(email), "mobileVerified", false,
            "covidLayoff", flag(req, "covidLayoff"), "firstSeen", s(c.b(), "firstSeen"));
        if (social) child(u, "social").addProperty(s(req, "socialProvider").toLowerCase(Locale.ENGLISH), s(req, "socialAccessToken"));
        if (!mobile.isEmpty()) {
            u.add("mobile", o("countryCode", str(req, "mobileNumber.countryCode"), "mobileNumber", str(req, "mobileNumber.mobileNumber")));
            u.addProperty("mobileVerified", verified.contains(mobile)
                || otpMatches(str(req, "mobileNumber.otpId"), mobile, str(req, "mobileNumber.otp")));
        }
        child(u, "emailPrefs").addProperty("whatsappStatus", flag(req, "whatsappOptedIn"));
        users.put(str(u, "uuid"), u);
        Profiles.create(u, c.site(), req);
        if (!flag(u, "emailVerified")) {
            Jobs.notify(u, "VERIFY_EMAIL", "PROFILE", o("name", "Verify your email address " + email));
        }
        return o("accessToken", str(login(u), "access_token"), "expires", "2592000");
    }

    /** The next step of an unfinished registration, or "" once it is complete. */
    static String regAction(JsonObject user) {
        if (flag(user, "registered")) return "";
        JsonObject next = Profiles.mandatory(user);
        if (next != null) return str(next, "actionType");
        return Profiles.doc(user).has("resumeSection") && !str(Profiles.doc(user), "resumeSection.resume.fileName").isEmpty() ? "" : "RESUME";
    }

    static void setMobile(JsonObject user, String countryCode, String number) {
        String a = address(countryCode, number);
        JsonObject other = findUser(a);
        if (other != null && other != user) throw new Fail(400, "MOBILE_NUMBER_EXISTS", "This mobile number belongs to another account");
        if (!a.equals(mobileAddress(user))) user.addProperty("mobileVerified", verified.contains(a));
        user.add("mobile", o("countryCode", countryCode, "mobileNumber", number));
    }

    // ---- One-time passwords ----

    static String newOtp(String address) {
        String id = UUID.randomUUID().toString();
        String code = code();
        otps.put(id, o("to", address, "code", code, "at", System.currentTimeMillis()));
        send(address, code, "OTP");
        return id;
    }

    /** An OTP for signing in or resetting the password of an existing account. */
    static String loginOtp(String username) {
        JsonObject u = findUser(username);
        if (u == null) throw new Fail(404, "USER_NOT_FOUND", "No account is registered with " + username);
        return newOtp(address(username).contains("@") ? str(u, "email") : mobileAddress(u));
    }

    /** True once for the right code sent to that address in the last 15 minutes. */
    static boolean otpMatches(String otpId, String address, String code) {
        JsonObject otp = otps.get(otpId);
        if (otp == null || code.isEmpty() || System.currentTimeMillis() - num(otp, "at") > 15 * 60_000) return false;
        String to = str(otp, "to");
        boolean sameAddress = to.equals(address) || (!address.contains("@") && to.endsWith(address.substring(1)));
        if (!sameAddress || !code.equals(str(otp, "code"))) return false;
        otps.remove(otpId);
        verified.add(to);
        return true;
    }

    /** A confirmed email address or mobile number becomes the signed-in user's, verified. */
    static Object confirm(JsonObject user, String address, boolean email) {
        if (user != null) {
            if (email) {
                JsonObject other = findUser(address);
                if (other != null && other != user) throw new Fail(400, "EMAIL_EXISTS", "This email address belongs to another account");
                user.addProperty("email", address);
                user.addProperty("emailVerified", true);
            } else {
                JsonObject other = findUser(address);
                if (other != null && other != user) throw new Fail(400, "MOBILE_NUMBER_EXISTS", "This mobile number belongs to another account");
                if (!address.equals(mobileAddress(user))) {
                    String digits = address.substring(1);
                    String cc = str(user, "mobile.countryCode").isEmpty() ? "91" : str(user, "mobile.countryCode");
                    user.add("mobile", o("countryCode", cc, "mobileNumber", digits.startsWith(cc) ? digits.substring(cc.length()) : digits));
                }
                user.addProperty("mobileVerified", true);
            }
        }
        return o("successMessage", email ? "Email address verified" : "Mobile number verified");
    }

    // ---- Site data, settings, pages ----

    static Object siteData(Call c, String type) {
        JsonArray sites = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("sites")) {
            if (!type.isEmpty() && !type.equals(str(e, "context")) && !type.equals(str(e, "id"))) continue;
            JsonObject site = e.deepCopy().getAsJsonObject();
            JsonObject country = find(data.getAsJsonArray("countries"), "id", str(site, "default_country_id"));
            JsonObject currency = find(data.getAsJsonArray("currencies"), "id", str(country, "currency_id"));
            site.add("default_country_details", country);
            JsonObject rate = o("site_id", num(site, "id"), "currency_id", num(currency, "id"), "conversion_rate", str(currency, "conversion_rate"),
                "markup", 0, "markup_type", "percent");
            site.add("supported_currencies", j(java.util.List.of(rate)));
            rate = rate.deepCopy();
            rate.add("currency", currency);
            site.add("default_currency_details", rate);
            sites.add(site);
        }
        if (sites.isEmpty()) return siteData(c, "");
        return o("sites", sites, "currencies", data.get("currencies"), "countries", data.get("countries"),
            "deviceName", c.header("x-device"), "welcomeMessage", data.get("welcomeMessage"));
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items) if (e.isJsonObject() && value.equals(str(e, key))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject emailPrefs(JsonObject user) {
        JsonObject prefs = child(user, "emailPrefs");
        JsonObject defaults = o("jobNotification", o("recommendedJobs", true, "jobAlert", true, "applicationStatus", true),
            "profileRelatedNotification", o("profileViews", true, "improveProfileStrength", true), "recruiterCommunications", true,
            "promotionsAndSpecialOffers", false, "careerAdviceAndTips", true, "whatsappStatus", false);
        for (Map.Entry<String, JsonElement> e : defaults.entrySet()) if (!prefs.has(e.getKey())) prefs.add(e.getKey(), e.getValue());
        return prefs;
    }

    static boolean setting(JsonObject user, String name) {
        JsonObject settings = child(user, "settings");
        return !settings.has(name) || settings.get(name).getAsBoolean();
    }

    static Object visibility(Call c, String name) {
        boolean on = flag(c.b(), c.b().has("visibleFlag") ? "visibleFlag" : "visibility");
        child(c.user, "settings").addProperty(name, on);
        return o("successMessage", (name.startsWith("contact") ? "Contact details are " : "Your profile is ") + (on ? "visible to recruiters" : "hidden from recruiters"));
    }

    static String page(String title, String text) {
        if (text.isEmpty()) throw new Fail(404, "NOT_FOUND", "No such page");
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    /** Reads a search page address: ".../java-jobs-in-pune", ".../jobs-in-pune", ".../job-title-101". */
    static Object parseSeo(Call c) {
        String last = s(c.b(), "url").replaceAll("[?#].*", "").replaceAll("/+$", "").replaceAll(".*/", "").toLowerCase(Locale.ENGLISH);
        JsonArray locations = new JsonArray();
        JsonArray jobIds = new JsonArray();
        String query = "";
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("-(\\d+)$").matcher(last);
        if (id.find() && Jobs.seed(Long.parseLong(id.group(1))) != null) {
            jobIds.add(id.group(1));
        } else if (last.contains("jobs-in-")) {
            query = last.substring(0, last.indexOf("jobs-in-")).replace('-', ' ').trim();
            locations.add(last.substring(last.indexOf("jobs-in-") + 8).replace('-', ' '));
        } else {
            query = last.replaceAll("-?jobs$", "").replace('-', ' ').trim();
        }
        return o("query", query, "locations", locations, "jobIds", jobIds);
    }

    static Object homeThor(Call c) {
        JsonObject site = null;
        for (JsonElement e : data.getAsJsonArray("sites")) if (str(e, "context").equals(c.site())) site = e.getAsJsonObject();
        if (site == null) site = data.getAsJsonArray("sites").get(0).getAsJsonObject();
        JsonArray modules = new JsonArray();
        for (Map.Entry<String, Object> m : homeModules(c).entrySet()) {
            modules.add(o("alias", m.getKey(), "name", m.getKey(), "viewName", m.getKey(), "dataType", "json", "placeholder", "home",
                "position", modules.size() + 1, "data", m.getValue() instanceof String ? m.getValue() : GSON.toJson(j(m.getValue()))));
        }
        return o("html", o("xyz", ""), "sessionId", c.user != null ? session(c.user) : UUID.randomUUID().toString(),
            "meta", o("site", o("id", num(site, "id"), "context", str(site, "context"), "name", str(site, "name"), "domain", str(site, "domain"),
                    "langCount", num(site, "lang_count"), "underMaintenance", 0),
                "lang", o("id", 1, "isoCode", c.q("language"), "languageCode", c.q("language"), "name", c.q("language")),
                "category", o("id", 1, "linkRewrite", c.q("category"), "publishStatus", 1),
                "tenant", o("id", 1, "name", c.q("brand"), "linkRewrite", c.q("brand")),
                "theme", o("id", 1, "name", "default", "alias", "default", "hooks", j(java.util.List.of(o("alias", "home", "name", "home",
                    "placeholder", "home", "modules", modules))), "skeleton", "{%cms.hook.home%}")));
    }

    /** The home modules that the app renders, each with the JSON its fragment reads ("" for those that load their own). */
    static Map<String, Object> homeModules(Call c) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        if (c.user != null) {
            JsonObject next = Profiles.mandatory(c.user);
            if (next != null) m.put("MODULE_USER_L1_FIELD_V6", next);
            m.put("MODULE_USER_PENDING_ACTIONS_V9", Profiles.out(c.user, Profiles.doc(c.user), "pending_actions"));
            m.put("MODULE_USER_PROFILE_STATS_V4", Profiles.out(c.user, Profiles.doc(c.user), "personal_details,profile_stats"));
            if (!list(c.user, "recent").isEmpty()) m.put("MODULE_SEEKER_LAST_SEARCH_APP", o("data", list(c.user, "recent")));
        }
        m.put("MODULE_USER_RECOMMENDED_JOBS3", "");
        m.put("MODULE_SEARCH_BANNER_APP", "");
        m.put("MODULE_JOBS_BY_TOP_COMPANIES", Jobs.companyList(c, Jobs.companies(""), 0, 10).get("data"));
        java.util.List<JsonObject> gptw = new java.util.ArrayList<>();
        for (JsonObject co : Jobs.companies("")) if (num(co, "isGptw") == 1) gptw.add(co);
        m.put("MODULE_GPTW_APP", Jobs.companyList(c, gptw, 0, 10).get("data"));
        m.put("MODULE_BWF", "");
        m.put("MODULE_FRAUD_APP", java.util.List.of(o("url", "/beware-of-fraud")));
        m.put("MODULE_FEEDBACK_APP", "");
        m.put("MODULE_ADVERTISEMENT_BANNER", "");
        return m;
    }
}
