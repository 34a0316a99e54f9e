package app.image2;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public final class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
  @Override
  public boolean handles(final InputStream source, final Options options) throws IOException {
    // Claims every source, so decode is tried for any input.
    return true;
  }

  @Override
  public Resource<SVG> decode(InputStream source, int width, int height,
      Options options) throws IOException {
    final var inputStream = source;
    // Only SVGParseException is wrapped as IOException. The empty-document IllegalArgumentException below
    // propagates unchanged.
    try {
      // Create the SVG object
      final var svg = SVG.getFromInputStream(inputStream);
      // Set custom width and height only if they are valid.
      if (!(width == Integer.MIN_VALUE)) {
        // Throws IllegalArgumentException("SVG document is empty") when there is no root.
        svg.setDocumentWidth((float) width);
      }
      if (!(height == Integer.MIN_VALUE)) {
        svg.setDocumentHeight((float) height);
      }
      // Return the SVG object as a new resource.
      return new SimpleResource<>(svg);
    } catch (final SVGParseException ex) {
      throw new IOException("Cannot load SVG from stream", ex);
    }
  }
}
