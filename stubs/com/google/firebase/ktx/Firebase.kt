// Stand-in for firebase-common-ktx's com.google.firebase.ktx.Firebase (the served versions drag in newer
// Play services): the object that the Kotlin extensions of the Firebase SDKs hang on.
package com.google.firebase.ktx

object Firebase
