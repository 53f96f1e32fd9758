// Stand-in for Firebase's ComponentRuntime: the components an app provides, by type.
package com.google.firebase.components;

import java.util.HashMap;
import java.util.Map;

public class ComponentRuntime {
    public final Map<Class<?>, Object> types = new HashMap<>();

    public <T> T get(Class<T> type) {
        return type.cast(types.get(type));
    }
}
