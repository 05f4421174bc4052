/*
 * Retrofit converter factory that gets a Moshi adapter for each request or response type, narrowed
 * by any JSON qualifier annotations. Both directions look up the adapter the same way and wrap it
 * according to the three flags. Requests get a JsonRequestBodyConverter, and responses hand the
 * adapter to ScanItem.
 */
package json.converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class MoshiConverterFactory extends Converter.Factory {
  /**
   * Throws NullPointerException for a null moshi; all three flags start false.
   */
  public static MoshiConverterFactory create(Moshi moshi) {
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi, false, false, false);
  }

  private final Moshi moshi;
  /**
   * The flags are applied in the order nonNull, nullSafe, lenient. nonNull makes the adapter throw
   * on null, nullSafe lets it read and write JSON null, and lenient relaxes the parsing rules.
   */
  private final boolean nonNull;
  private final boolean nullSafe;
  private final boolean lenient;

  private MoshiConverterFactory(Moshi moshi, boolean nonNull, boolean nullSafe,
      boolean lenient) {
    this.moshi = moshi;
    this.nonNull = nonNull;
    this.nullSafe = nullSafe;
    this.lenient = lenient;
  }

  /**
   * Keeps only the annotations whose own type is marked with JsonQualifier, in their original
   * order. If none match, it returns an empty set, so Moshi looks up the plain adapter for the
   * type.
   */
  private static Set<? extends Annotation> jsonQualifiers(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        // The set is created lazily, only on the first match.
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Requests take their qualifiers from the parameter annotations only; methodAnnotations is not
    // read.
    JsonAdapter<Object> adapter =
        moshi.adapter(type, jsonQualifiers(parameterAnnotations));
    if (nonNull) adapter = adapter.nonNull();
    if (nullSafe) adapter = adapter.nullSafe();
    if (lenient) adapter = adapter.lenient();
    return new JsonRequestBodyConverter<>(adapter);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    // Responses take their qualifiers from the method annotations passed in.
    JsonAdapter<Object> adapter =
        moshi.adapter(type, jsonQualifiers(annotations));
    if (nonNull) adapter = adapter.nonNull();
    if (nullSafe) adapter = adapter.nullSafe();
    if (lenient) adapter = adapter.lenient();
    return new ScanItem<>(adapter);
  }
}
