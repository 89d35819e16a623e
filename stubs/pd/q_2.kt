// Bridge: minified name for com.google.firebase.components.Qualified (qualifier annotation, type), as a type alias.
package pd

typealias q_2<T> = com.google.firebase.components.Qualified<T>
