/*
 * A Retrofit response converter parses the body with the TypeAdapter through Gson's JsonReader and
 * always closes the body afterwards.
 */
package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Reads the whole response body as one JSON document of the adapter's type.
 */
class CusGsonResponseBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // use closes the ResponseBody both after a normal return and when reading throws.
        value.use {
            val jsonReader = gson.newJsonReader(it.charStream())
            val result = adapter.read(jsonReader)
            // Trailing content after the first value, such as a second object in {}{}, is rejected
            // instead of silently ignored.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }
            return result
        }
    }
}
