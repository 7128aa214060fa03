/*
 * A factory installs this adapter only for plain Object targets, so untyped JSON numbers come back
 * as the narrowest fitting boxed type, while every other token and all writing pass unchanged to
 * the next adapter in the Moshi chain.
 */
package com.welsalia.base.net.convert;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Set;

/**
 * Reads untyped JSON numbers as Integer or Long when they have no fraction, otherwise as Double;
 * everything else is handled by the next Object adapter.
 */
public final class ObjectNumberAdapter extends JsonAdapter<Object> {

    public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
        @Override
        public final JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
            // Only a bare Object type with no qualifier annotations is claimed; returning null
            // lets Moshi try the factories after this one.
            if (type != Object.class) return null;
            if (!annotations.isEmpty()) return null;
            // nextAdapter skips this factory, so the delegate is the adapter Moshi would have
            // chosen without it and the wrapper never wraps itself.
            return new ObjectNumberAdapter(moshi.nextAdapter(this, Object.class, annotations));
        }
    };

    public final JsonAdapter<Object> delegate;

    public ObjectNumberAdapter(JsonAdapter<Object> delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public final Object fromJson(JsonReader reader) throws IOException {
        if (reader.peek() != JsonReader.Token.NUMBER) {
            return delegate.fromJson(reader);
        }
        // Reading the raw number text into a BigDecimal keeps every digit, so large integers are
        // not rounded through a double first.
        BigDecimal number = new BigDecimal(reader.nextString());
        // Scale counts digits after the point: "1.5" and also "2.0" come back as Double, while
        // "1e3" has scale -3 and goes on to become the Integer 1000.
        if (number.scale() > 0) {
            return number.doubleValue();
        }
        try {
            return number.intValueExact();
        } catch (ArithmeticException ignored) {
            // For example, 3000000000 overflows int but fits long, and 1e20 fits neither and ends
            // as a Double.
            try {
                return number.longValueExact();
            } catch (ArithmeticException ignored1) {
                return number.doubleValue();
            }
        }
    }

    @Override
    public final void toJson(JsonWriter writer, @Nullable Object value) throws IOException {
        delegate.toJson(writer, value);
    }
}
