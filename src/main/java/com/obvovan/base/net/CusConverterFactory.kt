/*
 * Retrofit converter factory that hands every request and response type to Gson-backed converters.
 * For each type it asks the held Gson for a TypeAdapter and wraps it in
 * CusGsonResponseBodyConverter or CusGsonRequestBodyConverter. Neither method returns null, so
 * once this factory is registered it claims every body type, and factories added after it are
 * never consulted for bodies.
 */
package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class CusConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CusGsonResponseBodyConverter(gson, adapter)
    }

    override fun requestBodyConverter(type: Type, parameterAnnotations: Array<Annotation>, methodAnnotations: Array<Annotation>, retrofit: Retrofit): Converter<*, RequestBody>? {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return CusGsonRequestBodyConverter(gson, adapter)
    }

    companion object {

        @JvmStatic
        fun create(): CusConverterFactory {
            return create(Gson())
        }

        @JvmStatic
        fun create(gson: Gson?): CusConverterFactory {
            if (gson == null) throw NullPointerException("gson == null")
            return CusConverterFactory(gson)
        }
    }
}
