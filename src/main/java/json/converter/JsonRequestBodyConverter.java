package json.converter;

import JUaYW6WC7PfTnuSpn8.GUzUFPWDaomK4f0TyPzJw6kOTc;
import JUaYW6WC7PfTnuSpn8.z74mq4BMHiYrZ4;

import java.io.IOException;

import retrofit2.Converter;

import unuBIoJpBqJtLYKJgwG3bLStnk.EBUdlSzuAdp9q;
import unuBIoJpBqJtLYKJgwG3bLStnk.Foevt2u8l1Pr2WqZWo;

final class JsonRequestBodyConverter<T> implements Converter<T, Foevt2u8l1Pr2WqZWo> {
  /**
   * Parsed once and shared by all converters. Bodies are declared as UTF-8 JSON.
   */
  private static final EBUdlSzuAdp9q MEDIA_TYPE = EBUdlSzuAdp9q.NTGWmEVw13ZOPUqVFq6hORbz0l5Z("application/json; charset=UTF-8");

  private final z74mq4BMHiYrZ4<T> adapter;

  JsonRequestBodyConverter(z74mq4BMHiYrZ4<T> adapter) {
    this.adapter = adapter;
  }

  /**
   * The whole value is serialized into memory before the body is built. An IOException from the
   * adapter propagates to the caller.
   */
  @Override public Foevt2u8l1Pr2WqZWo convert(T value) throws IOException {
    Bmbx8h5ABr1y6M.nvKRQeDuB1N9 buffer = new Bmbx8h5ABr1y6M.nvKRQeDuB1N9();
    GUzUFPWDaomK4f0TyPzJw6kOTc writer = GUzUFPWDaomK4f0TyPzJw6kOTc.L3NdwSPNBokJv6tywnUv8(buffer);
    adapter.M2KYloKeoh3QWVtvs(writer, value);
    return Foevt2u8l1Pr2WqZWo.create(MEDIA_TYPE, buffer.readByteString());
  }
}
