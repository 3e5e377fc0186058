// Stand-in of the app's backend: the endpoints, read from the app's own Retrofit interfaces (path, method, response type).
package com.garmedex.stubserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

final class Routes {
    /** The app's Retrofit interfaces; those not in the build yet are skipped (their paths are served untyped). */
    static final String[] SERVICES = {
        "com.garmedex.aivideo.http.ApiService", "com.garmedex.aivideo.http.CrmApiService", "com.garmedex.aivideo.http.KtApiService",
        "com.garmedex.common.net.CommonService", "com.garmedex.common.net.TrackService", "com.garmedex.common.Jpush.PushService",
        "com.garmedex.college.net.CollegeService", "com.garmedex.aivideo.college.net.CollegeService",
        "com.garmedex.marketing.net.MarketingService", "com.garmedex.template.net.TemplateService",
        "com.garmedex.rank.net.RankService", "com.garmedex.user.net.UserService", "com.garmedex.douyin_share.net.ApiService",
        "com.garmedex.aivideo.create.net.CreateService", "com.garmedex.bd_live.ApiService",
        "com.pelnedex.business.network.EditorApiService", "com.galrarel.meishe.effect.EditorApiService",
    };
    private static final Set<String> WRAPPERS = Set.of("io.reactivex.Observable", "io.reactivex.Single", "io.reactivex.Flowable",
            "io.reactivex.Maybe", "retrofit2.Call", "retrofit2.Response");
    private static final Pattern PARAM = Pattern.compile("\\{([^}/]+)\\}");

    static final class Route {
        final String method, template;
        final Pattern pattern;
        final List<String> params = new ArrayList<>();
        final Set<String> queries = new HashSet<>();
        Type type; // null when the method's types aren't in the build

        Route(String method, String path) {
            this.method = method;
            template = path.replaceFirst("^https?://[^/]+", "").replaceFirst("^/+", "").replaceFirst("\\?.*", "");
            StringBuilder re = new StringBuilder();
            Matcher m = PARAM.matcher(template);
            int at = 0;
            while (m.find()) {
                re.append(Pattern.quote(template.substring(at, m.start()))).append("([^/]+)");
                params.add(m.group(1));
                at = m.end();
            }
            pattern = Pattern.compile(re.append(Pattern.quote(template.substring(at))).toString());
        }
    }

    static final class Match {
        final Route route;
        final Map<String, String> params = new LinkedHashMap<>();

        Match(Route route) { this.route = route; }
    }

    final List<Route> all = new ArrayList<>();

    Routes(String... services) {
        for (String name : services) {
            try {
                for (Method m : Class.forName(name, false, Routes.class.getClassLoader()).getDeclaredMethods()) add(m);
            } catch (Throwable e) { // the service (or a type it names) isn't in the build
            }
        }
    }

    private void add(Method m) {
        Route r = null;
        for (Annotation a : m.getAnnotations()) {
            if (a instanceof GET) r = new Route("GET", ((GET) a).value());
            else if (a instanceof POST) r = new Route("POST", ((POST) a).value());
            else if (a instanceof PUT) r = new Route("PUT", ((PUT) a).value());
            else if (a instanceof DELETE) r = new Route("DELETE", ((DELETE) a).value());
            else if (a instanceof PATCH) r = new Route("PATCH", ((PATCH) a).value());
            else if (a instanceof HTTP) r = new Route(((HTTP) a).method(), ((HTTP) a).path());
        }
        if (r == null || r.template.isEmpty()) return; // @Url downloads are served from the kept files
        for (Annotation[] as : m.getParameterAnnotations())
            for (Annotation a : as) if (a instanceof Query) r.queries.add(((Query) a).value());
        try {
            Type[] ps = m.getGenericParameterTypes();
            Type t = m.getGenericReturnType();
            if (ps.length > 0 && Shapes.raw(ps[ps.length - 1]) != null
                    && Shapes.raw(ps[ps.length - 1]).getName().equals("kotlin.coroutines.Continuation"))
                t = ((ParameterizedType) ps[ps.length - 1]).getActualTypeArguments()[0]; // a suspend fun's result
            while (Shapes.raw(t) != null && WRAPPERS.contains(Shapes.raw(t).getName()))
                t = ((ParameterizedType) Shapes.bound(t)).getActualTypeArguments()[0];
            r.type = t;
        } catch (Throwable e) { // a bean type not in the build: served untyped
        }
        all.add(r);
    }

    /**
     * The route for a call; of routes sharing a path, the one whose @Query names fit the call's best, and of those
     * alike one that declares its answer's type over one that reads it as Object (which takes any answer).
     */
    Match match(String method, String path, Collection<String> queryNames) {
        Match best = null;
        int bestScore = Integer.MIN_VALUE;
        for (Route r : all) {
            Matcher m = r.pattern.matcher(path);
            if (!r.method.equalsIgnoreCase(method) || !m.matches()) continue;
            int score = -r.params.size() * 100;
            for (String q : r.queries) score += queryNames.contains(q) ? 2 : -1;
            for (String q : queryNames) if (!r.queries.contains(q)) score -= 3;
            if (score > bestScore || score == bestScore && readsAny(best.route) && !readsAny(r)) {
                bestScore = score;
                best = new Match(r);
                for (int i = 0; i < r.params.size(); i++) best.params.put(r.params.get(i), m.group(i + 1));
            }
        }
        return best;
    }

    private static boolean readsAny(Route r) {
        return r.type == null || Shapes.raw(Shapes.data(r.type)) == Object.class;
    }
}
