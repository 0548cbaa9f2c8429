/*
 * Pairs a field name with a map of properties keyed by class. equals and hashCode combine both, so
 * two descriptors match only when the names and the maps are equal.
 */
package encoding.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public String toString() {
        // Prints only the property values, not their class keys.
        return new StringBuilder("FieldDescriptor{name=")
                .append(this.name).append(", properties=")
                .append(this.properties.values()).append("}").toString();
    }

    public static FieldDescriptor withName(String name) {
        // Starts with an empty property map.
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> map) {
        this.name = name;
        this.properties = map;
    }

    public boolean equals(Object obj) {
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) obj;
        // A null name makes this method and hashCode throw NullPointerException.
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    public int hashCode() {
        return this.name.hashCode() * 31 + this.properties.hashCode();
    }
}
