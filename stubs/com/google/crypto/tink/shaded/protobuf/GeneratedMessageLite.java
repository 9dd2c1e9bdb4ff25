// Stand-in for Tink shaded protobuf class GeneratedMessageLite: base of the tinkproto messages, which write and read the protobuf wire format through protobuf-java.
package com.google.crypto.tink.shaded.protobuf;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class GeneratedMessageLite implements Cloneable {
    // One letter per field number from 1: u uint32, e enum, s string, b bytes, m message.
    // Enums are kept as their numbers; unset fields read as proto3 defaults and are not written.
    final String types;
    Object[] values;

    protected GeneratedMessageLite(String types) {
        this.types = types;
        this.values = new Object[types.length()];
    }

    // an empty message of the type that message field `field` holds
    protected GeneratedMessageLite child(int field) {
        throw new UnsupportedOperationException();
    }

    protected final void set(int field, Object value) {
        values[field - 1] = value;
    }

    protected final int getInt(int field) {
        final Object value = values[field - 1];
        return value == null ? 0 : (Integer) value;
    }

    protected final String getString(int field) {
        final Object value = values[field - 1];
        return value == null ? "" : (String) value;
    }

    protected final ByteString getBytes(int field) {
        final Object value = values[field - 1];
        return value == null ? new LiteralByteString(new byte[0]) : (ByteString) value;
    }

    protected final GeneratedMessageLite getMessage(int field) {
        final Object value = values[field - 1];
        return value == null ? child(field) : (GeneratedMessageLite) value;
    }

    public final byte[] toByteArray() {
        try {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            final CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            for (int i = 0; i < values.length; i++) {
                final Object value = values[i];
                final int field = i + 1;
                final char type = types.charAt(i);
                if (value == null || value.equals(0) || value.equals("")) {
                    continue;
                }
                if (type == 'u') {
                    out.writeUInt32(field, (Integer) value);
                } else if (type == 'e') {
                    out.writeEnum(field, (Integer) value);
                } else if (type == 's') {
                    out.writeString(field, (String) value);
                } else if (type == 'b') {
                    if (((ByteString) value).size() > 0) {
                        out.writeByteArray(field, ((ByteString) value).bytes);
                    }
                } else {
                    out.writeByteArray(field, ((GeneratedMessageLite) value).toByteArray());
                }
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public final ByteString toByteString() {
        return new LiteralByteString(toByteArray());
    }

    final GeneratedMessageLite copy() {
        try {
            final GeneratedMessageLite copy = (GeneratedMessageLite) clone();
            copy.values = values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends GeneratedMessageLite> T parse(T message, ByteString data) throws InvalidProtocolBufferException {
        return parse(message, data.bytes);
    }

    // Fields of unknown number or unexpected wire type are skipped, as protobuf does.
    private static <T extends GeneratedMessageLite> T parse(T message, byte[] data) throws InvalidProtocolBufferException {
        final CodedInputStream in = CodedInputStream.newInstance(data);
        try {
            int tag;
            while ((tag = in.readTag()) != 0) {
                final int field = tag >>> 3;
                final int wireType = tag & 7;
                final char type = field <= message.types.length() ? message.types.charAt(field - 1) : '?';
                if (wireType == WireFormat.WIRETYPE_VARINT && (type == 'u' || type == 'e')) {
                    message.set(field, type == 'u' ? in.readUInt32() : in.readEnum());
                } else if (wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED && type == 's') {
                    message.set(field, in.readStringRequireUtf8());
                } else if (wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED && type == 'b') {
                    message.set(field, new LiteralByteString(in.readByteArray()));
                } else if (wireType == WireFormat.WIRETYPE_LENGTH_DELIMITED && type == 'm') {
                    // A message field that occurs more than once is replaced here by its last
                    // occurrence, whereas protobuf merges all occurrences of a singular message
                    // field into one message.
                    message.set(field, parse(message.child(field), in.readByteArray()));
                } else if (!in.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage(), e);
        }
        return message;
    }
}
