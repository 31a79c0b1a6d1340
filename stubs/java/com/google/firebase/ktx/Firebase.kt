// Stand-in for Firebase's ktx entry object: the receiver of the service extension properties.
package com.google.firebase.ktx

object Firebase
