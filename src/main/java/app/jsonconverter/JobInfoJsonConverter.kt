/*
 * Serializes job and site-data model objects, and lists of them, to JSON text with Gson and reads
 * them back, so Room can store these types in single text columns. Each supported type has one
 * method per direction. Once the class is registered as a type converter, Room picks among them by
 * parameter and return type. Every call builds a fresh Gson instance, so calls share no state.
 * List readers pass a TypeToken subclass's type, while single objects need only their class.
 */
package app.jsonconverter

import com.google.gson.Gson
import androidx.room.TypeConverter
import com.valnenia.seeker.views.model.common.jobinfo.Company
import com.valnenia.seeker.views.model.common.jobinfo.Experience
import com.valnenia.seeker.views.model.common.jobinfo.Location
import com.valnenia.seeker.views.model.common.jobinfo.Recruiter
import com.valnenia.seeker.views.model.common.jobinfo.SkillItem
import com.valnenia.seeker.views.model.splash.sitedata.Currency
import com.valnenia.seeker.views.model.splash.sitedata.Lang
import com.valnenia.seeker.views.model.splash.sitedata.LangOne
import com.valnenia.seeker.views.model.splash.sitedata.SiteProp
import com.valnenia.seeker.views.model.splash.sitedata.SupportedCurrency
import com.google.gson.reflect.TypeToken

class JobInfoJsonConverter {

    /**
     * For example, listOf("a", "b") is written as the JSON array ["a","b"], which
     * stringListFromJson turns back into a two-element list.
     */
    @TypeConverter
    fun stringListToJson(list: List<String>): String = Gson().toJson(list)

    @TypeConverter
    fun supportedCurrencyListToJson(list: List<SupportedCurrency>): String = Gson().toJson(list)

    @TypeConverter
    fun locationListToJson(list: List<Location>): String = Gson().toJson(list)

    @TypeConverter
    fun recruiterToJson(info: Recruiter): String = Gson().toJson(info)

    @TypeConverter
    fun langListToJson(list: List<Lang>): String = Gson().toJson(list)

    @TypeConverter
    fun langOneListToJson(list: List<LangOne>): String = Gson().toJson(list)

    @TypeConverter
    fun currencyToJson(info: Currency): String = Gson().toJson(info)

    @TypeConverter
    fun sitePropListToJson(list: List<SiteProp>): String = Gson().toJson(list)

    @TypeConverter
    fun skillItemListToJson(list: List<SkillItem>): String = Gson().toJson(list)

    @TypeConverter
    fun companyToJson(info: Company): String = Gson().toJson(info)

    @TypeConverter
    fun experienceToJson(info: Experience): String = Gson().toJson(info)

    /**
     * Malformed JSON makes Gson throw a JsonSyntaxException rather than return an empty list.
     */
    @TypeConverter
    fun stringListFromJson(value: String): List<String> = Gson().fromJson(value, StringListToken().type)

    @TypeConverter
    fun supportedCurrencyListFromJson(value: String): List<SupportedCurrency> = Gson().fromJson(value, SupportedCurrencyListToken().type)

    @TypeConverter
    fun locationListFromJson(value: String): List<Location> = Gson().fromJson(value, LocationListToken().type)

    /**
     * A class literal is enough here because Recruiter has no type arguments that erasure could
     * drop.
     */
    @TypeConverter
    fun recruiterFromJson(value: String): Recruiter = Gson().fromJson(value, Recruiter::class.java)

    @TypeConverter
    fun langListFromJson(value: String): List<Lang> = Gson().fromJson(value, LangListToken().type)

    @TypeConverter
    fun langOneListFromJson(value: String): List<LangOne> = Gson().fromJson(value, LangOneListToken().type)

    @TypeConverter
    fun currencyFromJson(value: String): Currency = Gson().fromJson(value, Currency::class.java)

    @TypeConverter
    fun sitePropListFromJson(value: String): List<SiteProp> = Gson().fromJson(value, SitePropListToken().type)

    @TypeConverter
    fun skillItemListFromJson(value: String): List<SkillItem> = Gson().fromJson(value, SkillItemListToken().type)

    @TypeConverter
    fun companyFromJson(value: String): Company = Gson().fromJson(value, Company::class.java)

    @TypeConverter
    fun experienceFromJson(value: String): Experience = Gson().fromJson(value, Experience::class.java)

    /**
     * Subclassing TypeToken records the full generic type in the subclass's superclass signature,
     * which survives erasure, so Gson builds elements of the right class instead of generic maps.
     * Kotlin nullability markers on these tokens do not change the Type that Gson reads.
     */
    private class StringListToken : TypeToken<List<String>>()
    private class SupportedCurrencyListToken : TypeToken<List<SupportedCurrency>>()
    private class LocationListToken : TypeToken<List<Location?>?>()
    private class LangListToken : TypeToken<List<Lang>?>()
    private class LangOneListToken : TypeToken<List<LangOne>?>()
    private class SitePropListToken : TypeToken<List<SiteProp>?>()
    private class SkillItemListToken : TypeToken<List<SkillItem>?>()
}
