/*
 * Holds one profile import entry that Android can pass between components as a Parcel.
 * writeToParcel and the CREATOR companion handle the seven fields in the same order, with the
 * Boolean carried as an Int. Equality compares fields only for active items, but hashCode always
 * combines every field.
 */
package com.valnenia.seeker.views.model.profileImport

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ProfileImport(
    var id: String?,
    var title: String?,
    var newProfileId: String?,
    var siteContext: String?,
    var country: String?,
    var countryName: String?,
    var active: Boolean
) : Parcelable {

    /**
     * Writes the fields in declaration order, and createFromParcel reads them back in this exact
     * order, so adding or reordering a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(newProfileId)
        parcel.writeString(siteContext)
        parcel.writeString(country)
        parcel.writeString(countryName)
        parcel.writeInt(if (active) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the Parcelable machinery can find it as a static field of the class.
     */
    companion object CREATOR : Parcelable.Creator<ProfileImport> {
        override fun createFromParcel(parcel: Parcel): ProfileImport {
            // The reads follow the constructor order, which matches the write order, and any
            // nonzero Int becomes true.
            return ProfileImport(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProfileImport?> {
            return arrayOfNulls(size)
        }
    }

    // An active item counts as equal to another ProfileImport with the same field values
    override fun equals(other: Any?): Boolean {
        // An inactive item equals another object only when both are the same reference.
        return if (other is ProfileImport) {
            if (active) {
                id == other.id && title == other.title && newProfileId == other.newProfileId &&
                    siteContext == other.siteContext && country == other.country &&
                    countryName == other.countryName && active == other.active
            } else {
                super.equals(other)
            }
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int {
        // Null fields count as 0 and active counts as 1 or 0, so with every String null and active
        // true the result is 1.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (newProfileId?.hashCode() ?: 0)
        result = 31 * result + (siteContext?.hashCode() ?: 0)
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (countryName?.hashCode() ?: 0)
        result = 31 * result + (if (active) 1 else 0)
        return result
    }

}
