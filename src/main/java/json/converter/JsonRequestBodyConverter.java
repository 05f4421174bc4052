/*
 * Turns a value into a JSON request body. The Moshi adapter writes the value into an in-memory
 * okio Buffer, and the buffered bytes become a RequestBody tagged as application/json with UTF-8.
 */
package json.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import retrofit2.Converter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
  /**
   * One media type is shared by every body this converter creates.
   */
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  private final JsonAdapter<T> adapter;

  JsonRequestBodyConverter(JsonAdapter<T> adapter) {
    this.adapter = adapter;
  }

  @Override public RequestBody convert(T value) throws IOException {
    Buffer buffer = new Buffer();
    JsonWriter writer = JsonWriter.of(buffer);
    adapter.toJson(writer, value);
    // readByteString drains the buffer, which is why each call makes its own Buffer.
    return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
  }
}
