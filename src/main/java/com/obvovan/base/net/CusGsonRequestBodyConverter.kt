/*
 * A Retrofit request converter serialises a value with the given Gson TypeAdapter into an
 * in-memory okio Buffer. It then wraps the resulting bytes as a RequestBody tagged as UTF-8 JSON.
 */
package com.obvovan.base.net

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * Writes the value as a UTF-8 JSON request body.
 */
class CusGsonRequestBodyConverter<T>(private val gson: Gson, private val adapter: TypeAdapter<T>) :
    Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val jsonWriter = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(jsonWriter, value)
        // Closing flushes the writer's buffered characters into the Buffer; without it the body
        // could come out empty or truncated.
        jsonWriter.close()
        // readByteString drains the buffer, so the body holds an immutable copy of the complete
        // JSON.
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
