package app.security2

import com.google.gson.reflect.TypeToken

// Classe dédiée pour le Type Map<String, String>
class StringMapTypeToken : TypeToken<Map<String, String>>()
