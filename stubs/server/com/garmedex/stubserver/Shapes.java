// Stand-in of the app's backend: renders a store reply in the response type the app's Retrofit method declares.
package com.garmedex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.annotations.SerializedName;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Envelopes (a class with a "code" field: BaseResponse of both network packages, BaseResponse_for_basePage,
 * LiveBaseResponse) get code 200, message and their type-variable field (data / result) rendered from the type
 * argument. Page beans (a list field plus counters, directly or in a nested bean: CommonPageBean, CommonBasePage,
 * CommonPageBean_for_basePage, PageInfo...) get the page of matching items; lists get every match; other beans
 * get the one item; scalars read an item's "value" field (writes answer their id, or true).
 */
final class Shapes {
    private Shapes() {}

    static JsonElement render(Type t, Store.Reply r) {
        t = bound(t);
        Class<?> c = raw(t);
        if (c == null || c == Object.class || c == Void.class || c.getName().equals("kotlin.Unit"))
            return r.write || r.idGiven ? item(r) : list(r.matches);
        if (Collection.class.isAssignableFrom(c) || c.isArray()) return list(r.matches);
        if (Map.class.isAssignableFrom(c)) return item(r);
        JsonElement value = r.item != null && !r.write ? r.item.get("value") : null;
        if (CharSequence.class.isAssignableFrom(c))
            return r.write ? new JsonPrimitive(r.item.get("id").getAsString()) : value != null ? value : JsonNull.INSTANCE;
        if (c == Boolean.class || c == boolean.class)
            return r.write ? new JsonPrimitive(true) : value != null ? value : new JsonPrimitive(!r.matches.isEmpty());
        if (Number.class.isAssignableFrom(c) || c.isPrimitive())
            return r.write ? r.item.get("id") : value != null ? value : new JsonPrimitive(r.matches.size());
        if (isPage(c, 2)) return page(c, r);
        if (isEnvelope(c)) {
            Map<TypeVariable<?>, Type> env = env(t, c);
            JsonObject o = new JsonObject();
            for (Field f : fields(c)) {
                String n = name(f), k = Store.key(n);
                if (k.equals("code")) o.addProperty(n, 200);
                else if (k.equals("message") || k.equals("msg")) o.addProperty(n, "success");
                else if (f.getGenericType() instanceof TypeVariable) o.add(n, render(env.get(f.getGenericType()), r));
            }
            return o;
        }
        return item(r);
    }

    /** The type the caller reads the items in: an envelope's type argument, else the type itself. */
    static Type data(Type t) {
        t = bound(t);
        Class<?> c = raw(t);
        if (c == null || isPage(c, 2) || !isEnvelope(c)) return t;
        Map<TypeVariable<?>, Type> env = env(t, c);
        for (Field f : fields(c)) if (f.getGenericType() instanceof TypeVariable) return env.get(f.getGenericType());
        return t;
    }

    static boolean isList(Type t) {
        Class<?> c = raw(t);
        return c != null && (Collection.class.isAssignableFrom(c) || c.isArray() || isPage(c, 2));
    }

    static boolean isEnvelope(Class<?> c) {
        // a code beside a message or the payload's type variable: a bean that merely has a "code" (a user's code) is data
        return c != null && bean(c) && fields(c).stream().anyMatch(f -> name(f).equals("code"))
                && fields(c).stream().anyMatch(f -> name(f).matches("message|msg") || f.getGenericType() instanceof TypeVariable);
    }

    private static JsonElement item(Store.Reply r) {
        if (r.item != null) return r.item;
        if (r.idGiven) throw new Store.NotFound();
        return new JsonObject();
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonObject page(Class<?> c, Store.Reply r) {
        int total = r.matches.size(), size = r.size > 0 ? r.size : Math.max(total, 1);
        int from = Math.min(total, (r.page - 1) * size);
        JsonObject o = new JsonObject();
        for (Field f : fields(c)) {
            String n = name(f), k = Store.key(n);
            Class<?> ft = f.getType();
            if (Collection.class.isAssignableFrom(ft) || ft.isArray()) o.add(n, list(r.matches.subList(from, Math.min(total, from + size))));
            else if (Store.PAGE.contains(k)) o.addProperty(n, r.page);
            else if (Store.SIZE.contains(k)) o.addProperty(n, size);
            else if (Store.TOTAL.contains(k)) o.addProperty(n, total);
            else if (Store.PAGES.contains(k)) o.addProperty(n, (total + size - 1) / size);
            // no "code": a bare page is the old structure, which the app reads as success only without one
            else if (k.equals("message")) o.addProperty(n, "success");
            else if (bean(ft) && (isPage(ft, 1) || hasCounter(ft))) o.add(n, page(ft, r));
        }
        return o;
    }

    private static boolean hasCounter(Class<?> c) {
        return fields(c).stream().map(f -> Store.key(name(f)))
                .anyMatch(k -> Store.TOTAL.contains(k) || Store.PAGES.contains(k) || Store.PAGE.contains(k));
    }

    /** A page bean: a list field with counters beside it (or in a nested bean), or a nested page bean. */
    private static boolean isPage(Class<?> c, int depth) {
        if (!bean(c)) return false;
        boolean hasList = false, counter = hasCounter(c), nested = false;
        for (Field f : fields(c)) {
            Class<?> ft = f.getType();
            if (Collection.class.isAssignableFrom(ft) || ft.isArray()) hasList = true;
            else if (bean(ft) && ft != c) {
                counter |= hasCounter(ft);
                nested |= depth > 0 && isPage(ft, depth - 1);
            }
        }
        return hasList && counter || nested;
    }

    private static boolean bean(Class<?> c) {
        String n = c.getName();
        return !c.isPrimitive() && !c.isArray() && !c.isEnum() && !c.isInterface() && !Collection.class.isAssignableFrom(c)
                && !Map.class.isAssignableFrom(c) && !n.startsWith("java.") && !n.startsWith("kotlin.") && !n.startsWith("android.");
    }

    static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                for (Field f : c.getDeclaredFields())
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !f.isSynthetic()) out.add(f);
            } catch (Throwable e) { // a field type not in the build
                return out;
            }
        }
        return out;
    }

    private static String name(Field f) {
        SerializedName s = f.getAnnotation(SerializedName.class);
        return s != null ? s.value() : f.getName();
    }

    private static Map<TypeVariable<?>, Type> env(Type t, Class<?> c) {
        Map<TypeVariable<?>, Type> env = new HashMap<>();
        if (t instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) t).getActualTypeArguments();
            TypeVariable<?>[] vars = c.getTypeParameters();
            for (int i = 0; i < vars.length && i < args.length; i++) env.put(vars[i], args[i]);
        }
        return env;
    }

    static Type bound(Type t) {
        if (!(t instanceof WildcardType)) return t;
        WildcardType w = (WildcardType) t;
        return bound(w.getLowerBounds().length > 0 ? w.getLowerBounds()[0] : w.getUpperBounds()[0]);
    }

    static Class<?> raw(Type t) {
        t = bound(t);
        if (t instanceof Class) return (Class<?>) t;
        if (t instanceof ParameterizedType) return raw(((ParameterizedType) t).getRawType());
        return null;
    }
}
