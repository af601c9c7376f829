/*
 * Presents bytes spread across a chain of buffer segments as one immutable ByteString without
 * copying them. The constructor keeps references to the segment arrays of a Buffer up to
 * byteCount. In directory it records where each segment ends in the logical sequence and where its
 * data starts in its array. segmentIndex maps a logical position to its segment by binary search,
 * and getByte, rangeEquals and startsWith walk the segments from that point; hashCode, toByteArray
 * and write walk every segment in order. Text and case conversions first copy everything into a
 * flat ByteString.
 */
package io.bytes;

import java.nio.charset.Charset;
import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /**
     * Each entry is a segment's backing array, referenced rather than copied; only the part given
     * by directory belongs to this string.
     */
    public final transient byte[][] segments;
    // First half: cumulative end offset of each segment; second half: start position inside each segment's array.
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);
        Util.checkOffsetAndCount(buffer.size, 0L, (long)byteCount);
        Segment s = buffer.head;
        int offset = 0;
        int segmentCount = 0;

        // This first pass only counts the segments needed to cover byteCount; reaching a segment
        // with no readable bytes raises an AssertionError.
        while (offset < byteCount) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos");
            }

            offset += s.limit - s.pos;
            ++segmentCount;
            s = s.next;
        }

        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        s = buffer.head;
        segmentCount = 0;

        // Example: segments holding 3, 5 and 4 readable bytes that start at array positions 0, 2
        // and 7, with byteCount 10, give directory [3, 8, 10, 0, 2, 7]. The last end of 12 is
        // clamped to 10, so bytes past byteCount are excluded.
        for(offset = 0; offset < byteCount; s = s.next) {
            this.segments[segmentCount] = s.data;
            offset += s.limit - s.pos;
            if (offset > byteCount) {
                offset = byteCount;
            }

            this.directory[segmentCount] = offset;
            this.directory[this.segments.length + segmentCount] = s.pos;
            // Marked shared because its array is now held by this string as well as by the buffer.
            s.shared = true;
            ++segmentCount;
        }

    }

    /**
     * Java serialization writes a flat ByteString in place of this object, whose own fields are
     * transient.
     */
    private Object writeReplace() {
        return this.toByteString();
    }

    @Override
    public final String utf8() {
        // This and the other encoding and case conversions below copy all bytes into a flat
        // ByteString and delegate to it.
        return this.toByteString().utf8();
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ByteString) {
            ByteString that = (ByteString) other;
            // Equal sizes plus a prefix match over the whole size means every byte matches,
            // whatever subclass the other string is.
            if (that.size() == this.size() && this.startsWith(that, this.size())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final byte getByte(int pos) {
        // The last end offset is the total size, so pos is checked against that length.
        Util.checkOffsetAndCount((long)this.directory[this.segments.length - 1], (long)pos, 1L);
        int segment = this.segmentIndex(pos);
        // With the example directory, pos 5 falls in segment 1, which starts at logical offset 3
        // and array position 2, so the byte is read from index 5 - 3 + 2 = 4 of that array.
        int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
        int segmentPos = this.directory[this.segments.length + segment];
        return this.segments[segment][pos - segmentOffset + segmentPos];
    }

    @Override
    public final String base64() {
        return this.toByteString().base64();
    }

    @Override
    public final int hashCode() {
        // The hashCode field caches the result, and 0 there means it has not been computed yet.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // Starting at 1 and applying result * 31 + byte is the Arrays.hashCode formula, run over
        // the logical bytes in order.
        result = 1;
        int segmentCount = this.segments.length;
        int i = 0;
        int offset = 0;

        while (i < segmentCount) {
            byte[] data = this.segments[i];
            int segmentPos = this.directory[segmentCount + i];
            int nextSegmentOffset = this.directory[i];
            // limit is this segment's end in its array: its logical length added to its start
            // position.
            int limit = nextSegmentOffset - offset + segmentPos;
            for (int pos = segmentPos; pos < limit; pos++) {
                result = result * 31 + data[pos];
            }
            i++;
            offset = nextSegmentOffset;
        }

        this.hashCode = result;
        return result;
    }

    @Override
    public final boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
        // Ranges that do not fit inside either side return false instead of throwing.
        if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
            int segment = this.segmentIndex(offset);
            while (true) {
                if (byteCount <= 0) {
                    return true;
                }

                int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
                // stepSize is the smaller of the bytes still to compare and the bytes left in the
                // current segment after offset, so each pass stays within one array. Later passes
                // start at the first byte of the next segment.
                int stepSize = Math.min(byteCount, this.directory[segment] - segmentOffset + segmentOffset - offset);
                int arrayOffset = offset - segmentOffset + this.directory[this.segments.length + segment];
                byte[] data = this.segments[segment];
                Charset charset = Util.UTF_8;
                boolean equal = true;
                for (int i = 0; i < stepSize; i++) {
                    if (data[i + arrayOffset] != other[i + otherOffset]) {
                        equal = false;
                        break;
                    }
                }
                if (!equal) {
                    return false;
                }

                offset += stepSize;
                otherOffset += stepSize;
                byteCount -= stepSize;
                segment++;
            }
        }
        return false;
    }

    @Override
    public final boolean startsWith(ByteString other, int byteCount) {
        // A prefix longer than this string cannot match.
        if (this.size() - byteCount < 0) {
            return false;
        }

        int segment = this.segmentIndex(0);
        int offset = 0;
        int otherOffset = 0;

        while (byteCount > 0) {
            int segmentOffset = segment == 0 ? 0 : this.directory[segment - 1];
            int stepSize = Math.min(byteCount, this.directory[segment] - segmentOffset + segmentOffset - offset);
            int arrayOffset = offset - segmentOffset + this.directory[this.segments.length + segment];
            // The comparison is handed to other, along with this segment's array slice, so other
            // may itself be segmented.
            if (!other.rangeEquals(otherOffset, this.segments[segment], arrayOffset, stepSize)) {
                return false;
            }

            offset += stepSize;
            otherOffset += stepSize;
            byteCount -= stepSize;
            segment++;
        }

        return true;
    }

    @Override
    public final int size() {
        return this.directory[this.segments.length - 1];
    }

    @Override
    public final ByteString toAsciiLowercase() {
        return this.toByteString().toAsciiLowercase();
    }

    @Override
    public final ByteString toAsciiUppercase() {
        return this.toByteString().toAsciiUppercase();
    }

    @Override
    public final String hex() {
        return this.toByteString().hex();
    }

    @Override
    public final void write(Buffer buffer) {
        int segmentCount = this.segments.length;
        int i = 0;
        int offset = 0;

        while (i < segmentCount) {
            int segmentPos = this.directory[segmentCount + i];
            int nextSegmentOffset = this.directory[i];
            // Each new segment is a view over this string's array slice, from the segment's start
            // position for its logical length; no bytes are copied.
            Segment segment = new Segment(this.segments[i], segmentPos, segmentPos + nextSegmentOffset - offset);
            Segment head = buffer.head;
            if (head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                // New segments are linked after the current tail, head.prev, so the circular list
                // grows in logical order; in an empty buffer the first segment becomes its own
                // head.
                head.prev.push(segment);
            }
            i++;
            offset = nextSegmentOffset;
        }

        // After the loop, offset equals the total size.
        buffer.size += (long)offset;
    }

    public final int segmentIndex(int pos) {
        // Searching for pos + 1 among the end offsets finds the first segment whose end is past
        // pos. With ends [3, 8, 10], pos 2 finds 3 at index 0. pos 3 misses 4, and ~ recovers its
        // insertion point, 1.
        pos = Arrays.binarySearch(this.directory, 0, this.segments.length, pos + 1);
        if (pos < 0) {
            pos = ~pos;
        }

        return pos;
    }

    /**
     * Copies each segment's slice, in logical order, into one array of the total size.
     */
    public final byte[] toByteArray() {
        byte[] result = new byte[this.directory[this.segments.length - 1]];
        int segmentCount = this.segments.length;
        int i = 0;
        int offset = 0;

        while (i < segmentCount) {
            int segmentPos = this.directory[segmentCount + i];
            int nextSegmentOffset = this.directory[i];
            System.arraycopy(this.segments[i], segmentPos, result, offset, nextSegmentOffset - offset);
            i++;
            offset = nextSegmentOffset;
        }

        return result;
    }

    public final ByteString toByteString() {
        return new ByteString(this.toByteArray());
    }

    @Override
    public final String toString() {
        return this.toByteString().toString();
    }
}
