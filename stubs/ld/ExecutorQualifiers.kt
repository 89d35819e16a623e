// Bridge: minified names for firebase-annotations' executor qualifiers (R8 lettered them in name order), as type aliases.
package ld

typealias a_2 = com.google.firebase.annotations.concurrent.Background

typealias b_2 = com.google.firebase.annotations.concurrent.Blocking

typealias c_2 = com.google.firebase.annotations.concurrent.Lightweight

typealias d_2 = com.google.firebase.annotations.concurrent.UiThread
