package com.garmedex.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import org.junit.Test;

public class StubServerTest {
    private final HttpClient client = HttpClient.newHttpClient();

    private HttpResponse<String> call(StubServer s, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(s.baseUrl() + path));
        if (token != null) b.header("Authorization", token);
        if (json != null) b.header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(json));
        return client.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private static JsonObject body(HttpResponse<String> r) {
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test
    public void signsInStoresAndReadsBackAndRefusesCallsWithoutTheToken() throws Exception {
        try (StubServer s = StubServer.start(0)) {
            s.addAccount("alice", "pw");
            assertEquals(426, body(call(s, "fhl-app/cas/token", null, "{\"userName\":\"alice\",\"password\":\"no\"}")).get("code").getAsInt());
            JsonObject login = body(call(s, "fhl-app/cas/token", null, "{\"userName\":\"alice\",\"password\":\"pw\"}")).getAsJsonObject("data");
            String token = login.get("token_head").getAsString() + login.get("token").getAsString();
            assertEquals(0, login.getAsJsonObject("userInfo").getAsJsonArray("authorityAll").size());

            // the editor's EditorApiService declares save as answering the new id
            String id = body(call(s, "fhl-app/diyms/draft/save", token, "{\"title\":\"my draft\"}")).get("data").getAsString();
            assertEquals("my draft", body(call(s, "fhl-app/diyms/draft/details?id=" + id, token, null)).getAsJsonObject("data").get("title").getAsString());
            // appList answers the editor's page bean: the saved draft is listed in it
            assertTrue(body(call(s, "fhl-app/diyms/draft/appList", token, null)).get("data").toString().contains("my draft"));
            assertEquals(50001, body(call(s, "fhl-app/diyms/draft/details?id=999", token, null)).get("code").getAsInt());

            assertEquals(401, call(s, "fhl-app/diyms/draft/appList", null, null).statusCode());
        }
    }
}
