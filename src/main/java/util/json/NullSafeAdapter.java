/*
 * Wraps another Moshi adapter so JSON null reads as Java null and Java null writes as JSON null.
 * Every non-null value passes to the delegate unchanged.
 */
package util.json;

import javax.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public final class NullSafeAdapter<T> extends JsonAdapter<T> {

	public final JsonAdapter<T> delegate;

	public NullSafeAdapter(JsonAdapter<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	@Nullable
	public final T fromJson(JsonReader reader) throws IOException {
		// token 9 marks a null value, which is consumed and returned as null
		if (reader.peek() == JsonReader.Token.NULL) {
			// The null token must be consumed, or the reader stays positioned on it for the next
			// read.
			reader.nextNull();
			return null;
		}
		return this.delegate.fromJson(reader);
	}

	@Override
	public final void toJson(JsonWriter writer, @Nullable T t) throws IOException {
		if (t == null) {
			writer.nullValue();
		} else {
			this.delegate.toJson(writer, t);
		}
	}

	@Override
	public final String toString() {
		// Names the delegate with a .nullSafe() suffix, so messages show the wrapping.
		return this.delegate + ".nullSafe()";
	}
}
