/*
 * Static helpers run a list of ImageHeaderParser objects in order over the same image data and
 * return the first known answer. That answer is an orientation read from a stream, or an image
 * type read from a stream or a ByteBuffer. Every parser starts from the same point, because the
 * stream is reset to its mark, or the buffer to position 0, after each attempt, even when the
 * parser throws.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pool.BufferPool;
import streams.MarkableInputStream;

public final class a_2 {
    public static int a(ArrayList parsers, InputStream stream, BufferPool pool) throws IOException {
        int result = -1;
        if(stream == null) {
            return -1;
        }
        if(!stream.markSupported()) {
            // Adds mark support so the stream can be rewound between parsers; the pool is handed
            // to the wrapper.
            stream = new MarkableInputStream(stream, pool);
        }
        // The mark stays valid for up to 0x500000, or 5,242,880, bytes read before reset.
        stream.mark(0x500000);
        for(int i = 0; true; ++i) {
            if(i >= parsers.size()) {
                return -1;
            }
            ImageHeaderParser parser = (ImageHeaderParser)parsers.get(i);
            try {
                result = parser.getOrientation(stream, pool);
            }
            finally {
                stream.reset();
            }
            // -1 means no answer: with parsers returning -1 and then 6, the result is 6, and an
            // empty list gives -1.
            if(result != -1) {
                break;
            }
        }
        return result;
    }

    public static ImageHeaderParser.ImageType b(ArrayList parsers, InputStream stream, BufferPool pool) throws IOException {
        if(stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if(!stream.markSupported()) {
            stream = new MarkableInputStream(stream, pool);
        }
        stream.mark(0x500000);
        for(int i = 0; true; ++i) {
            if(i >= parsers.size()) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            ImageHeaderParser.ImageType type;
            try {
                type = ((ImageHeaderParser)parsers.get(i)).getType(stream);
            }
            finally {
                stream.reset();
            }
            // UNKNOWN moves on to the next parser, and UNKNOWN is also returned when none of the
            // parsers recognises the data.
            if(type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
    }

    public static ImageHeaderParser.ImageType c(ArrayList parsers, ByteBuffer buffer) throws IOException {
        if(buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for(int i = 0; true; ++i) {
            if(i >= parsers.size()) {
                return ImageHeaderParser.ImageType.UNKNOWN;
            }
            ImageHeaderParser.ImageType type;
            try {
                // The finally block rewinds to position 0, not to whatever position the caller's
                // buffer had.
                type = ((ImageHeaderParser)parsers.get(i)).getType(buffer);
            }
            finally {
                ((Buffer) buffer).position(0);
            }
            if(type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
    }
}
