// Stand-in for firebase-common's com.google.firebase.Firebase (firebase-common 20.4.0 and later,
// where this object lives, is not served by any registry): the object that the Firebase Kotlin
// extensions, such as the app's Firebase.remoteConfig, hang on.
package com.google.firebase

object Firebase
