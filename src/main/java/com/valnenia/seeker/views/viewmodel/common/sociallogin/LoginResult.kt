/*
 * Holds the outcome of a social sign-in and carries it between Android components as a Parcelable:
 * a success flag, the provider type, account fields and an error message. equals and hashCode
 * compare all ten fields, private ones included. writeToParcel writes the fields in the same order
 * that LoginResultCreator reads them back through the constructor.
 */
package com.valnenia.seeker.views.viewmodel.common.sociallogin

import android.os.Parcel
import android.os.Parcelable

class LoginResult : Parcelable {
    private val isSuccess: Boolean
    val loginType: SocialLogin.LoginType
    private val id: String?
    val token: String?
    val displayName: String?
    private val firstName: String?
    private val lastName: String?
    private val avatar: String?
    val email: String?
    var errorMessage: String? = null
        private set

    /**
     * Only isSuccess and loginType are required. Every other field defaults to null, so a failure
     * can be built from those two plus an errorMessage passed by name.
     */
    constructor(isSuccess: Boolean, loginType: SocialLogin.LoginType, id: String? = null, token: String? = null, displayName: String? = null, firstName: String? = null, lastName: String? = null, avatar: String? = null, email: String? = null, errorMessage: String? = null) {
        this.isSuccess = isSuccess
        this.loginType = loginType
        this.id = id
        this.token = token
        this.displayName = displayName
        this.firstName = firstName
        this.lastName = lastName
        this.avatar = avatar
        this.email = email
        this.errorMessage = errorMessage
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginResult) return false

        if (isSuccess != other.isSuccess) return false
        if (loginType != other.loginType) return false
        if (id != other.id) return false
        if (token != other.token) return false
        if (displayName != other.displayName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (avatar != other.avatar) return false
        if (email != other.email) return false
        if (errorMessage != other.errorMessage) return false

        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier hash over the same fields that equals compares, with a null field
        // counting as 0, so results that are equal always hash alike.
        var result = if (isSuccess) 1 else 0
        result = 31 * result + loginType.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (token?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LoginResult(isSuccess=$isSuccess, loginType=$loginType, id=$id, token=$token, displayName=$displayName, firstName=$firstName, lastName=$lastName, avatar=$avatar, email=$email, errorMessage=$errorMessage)"
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, parcelableFlags: Int) {
        // The flag travels as an int, 1 for true and 0 for false; the creator treats any non-zero
        // int as true.
        out.writeInt(if (isSuccess) 1 else 0)
        // The enum is written by name, not by ordinal, so reordering LoginType constants does not
        // affect reading back. Renaming a constant makes valueOf throw IllegalArgumentException
        // for a parcel that holds the old name.
        out.writeString(loginType.name)
        // writeString accepts null and readString returns it, so absent fields stay null after the
        // round trip.
        out.writeString(id)
        out.writeString(token)
        out.writeString(displayName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(avatar)
        out.writeString(email)
        out.writeString(errorMessage)
    }

    class LoginResultCreator : Parcelable.Creator<LoginResult> {
        override fun createFromParcel(parcel: Parcel): LoginResult {
            // The reads must stay in the exact order writeToParcel writes them. A Parcel stores no
            // field names, so swapping two reads would silently swap values such as token and
            // displayName.
            return LoginResult(
                parcel.readInt() != 0,
                SocialLogin.LoginType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by Parcel to build typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<LoginResult?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginResult> = LoginResultCreator()
    }
}
