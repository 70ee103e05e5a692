// Stand-in for firebase-common-ktx's Firebase entry object (firebase-common is not served).
package com.google.firebase.ktx

object Firebase
