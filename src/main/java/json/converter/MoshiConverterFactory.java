package json.converter;

import JUaYW6WC7PfTnuSpn8.KxfEXZkurp89iAlQvnZKENK8x;
import JUaYW6WC7PfTnuSpn8.V26QMO5cX15CyygUYJnT81cXA73Yq;
import JUaYW6WC7PfTnuSpn8.z74mq4BMHiYrZ4;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import retrofit2.Converter;
import retrofit2.Retrofit;

import unuBIoJpBqJtLYKJgwG3bLStnk.AXcISFgp3JYGPQYABZRCzVRB;
import unuBIoJpBqJtLYKJgwG3bLStnk.Foevt2u8l1Pr2WqZWo;

/**
 * Retrofit converter factory. create() rejects null and turns all three adapter options off.
 */
public final class MoshiConverterFactory extends Converter.Factory {
  public static MoshiConverterFactory create(KxfEXZkurp89iAlQvnZKENK8x moshi) {
    if (moshi == null) throw new NullPointerException("moshi == null");
    return new MoshiConverterFactory(moshi, false, false, false);
  }

  private final KxfEXZkurp89iAlQvnZKENK8x moshi;
  private final boolean nonNull;
  private final boolean nullSafe;
  private final boolean lenient;

  private MoshiConverterFactory(KxfEXZkurp89iAlQvnZKENK8x moshi, boolean nonNull, boolean nullSafe,
      boolean lenient) {
    this.moshi = moshi;
    this.nonNull = nonNull;
    this.nullSafe = nullSafe;
    this.lenient = lenient;
  }

  /**
   * Keeps only annotations whose own type carries the qualifier marker, in declaration order.
   * Returns an empty set, never null, when none match.
   */
  private static Set<? extends Annotation> jsonQualifiers(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(V26QMO5cX15CyygUYJnT81cXA73Yq.class)) {
        if (result == null) result = new LinkedHashSet<>();
        result.add(annotation);
      }
    }
    return result != null ? Collections.unmodifiableSet(result) : Collections.<Annotation>emptySet();
  }

  /**
   * For request bodies, only parameter annotations are used as qualifiers.
   */
  @Override public Converter<?, Foevt2u8l1Pr2WqZWo> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    z74mq4BMHiYrZ4<Object> adapter =
        moshi.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(type, jsonQualifiers(parameterAnnotations));
    // The wrappers stack in this fixed order, each applied to the previous result. Adapters from
    // create() stay unwrapped.
    if (nonNull) adapter = adapter.E8xLtGDs7fM();
    if (nullSafe) adapter = adapter.kSnXuQa03wLtCOYKnMC();
    if (lenient) adapter = adapter.NTGWmEVw13ZOPUqVFq6hORbz0l5Z();
    return new JsonRequestBodyConverter<>(adapter);
  }

  /**
   * For responses, the method's annotations are used as qualifiers.
   */
  @Override
  public Converter<AXcISFgp3JYGPQYABZRCzVRB, ?> zoVgCFpg3V(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    z74mq4BMHiYrZ4<Object> adapter =
        moshi.NTGWmEVw13ZOPUqVFq6hORbz0l5Z(type, jsonQualifiers(annotations));
    if (nonNull) adapter = adapter.E8xLtGDs7fM();
    if (nullSafe) adapter = adapter.kSnXuQa03wLtCOYKnMC();
    if (lenient) adapter = adapter.NTGWmEVw13ZOPUqVFq6hORbz0l5Z();
    return new ScanItem<>(adapter);
  }
}
