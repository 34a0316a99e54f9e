package app.image2;

import D3.k_2;

import T3.f_2;

import java.io.IOException;
import java.io.InputStream;

import v3.h_2;
import v3.j_2;

import x3.t_2;

public final class SvgDecoder implements j_2 {
  @Override
  public boolean b(final Object source, final h_2 options) throws IOException {
    // Claims every source, so a is tried for any input.
    return true;
  }

  @Override
  public t_2 a(Object source, int width, int height,
      h_2 options) throws IOException {
    final var inputStream = (InputStream) source;
    // Only T3.h_2 is wrapped as IOException. The empty-document IllegalArgumentException below
    // propagates unchanged.
    try {
      // Create the SVG object
      final var svg = f_2.b(inputStream);
      // Set custom width and height only if they are valid.
      if (!(width == Integer.MIN_VALUE)) {
        final var root = svg.a;
        if (root == null) {
          throw new IllegalArgumentException("SVG document is empty");
        }
        root.r = new f_2.o_2((float) width);
      }
      if (!(height == Integer.MIN_VALUE)) {
        final var root = svg.a;
        if (root == null) {
          throw new IllegalArgumentException("SVG document is empty");
        }
        root.s = new f_2.o_2((float) height);
      }
      // Return the SVG object as a new resource.
      return new k_2(svg);
    } catch (final T3.h_2 ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
