/*
 * REPLACEMENT for the promo server, which lies outside this project: okhttp's MockWebServer with a
 * Dispatcher that serves the promos of stubs/test/resources/promos.json. /promos keeps those of the
 * asked award types (all when none is asked), /promos/personal serves the personal ones, and both
 * page by page (from 1) and size.
 */
package com.yumapos.customer.core.promo.network;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class PromoServer extends Dispatcher {
    private final JsonObject data = JsonParser.parseReader(new InputStreamReader(
            PromoServer.class.getResourceAsStream("/promos.json"), StandardCharsets.UTF_8)).getAsJsonObject();

    /**
     * Starts the server at the host and port of baseUrl, the app's promo_api_url setting.
     */
    public static MockWebServer start(String baseUrl) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl);
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new PromoServer());
        server.start(InetAddress.getByName(url.host()), url.port());
        return server;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        JsonArray promos;
        if (url.encodedPath().equals("/promos"))
            promos = data.getAsJsonArray("promos");
        else if (url.encodedPath().equals("/promos/personal"))
            promos = data.getAsJsonArray("personal");
        else
            return new MockResponse().setResponseCode(404);
        List<String> awardTypes = url.queryParameterValues("awardType");
        JsonArray matching = new JsonArray();
        for (JsonElement promo : promos)
            if (awardTypes.isEmpty() || awardTypes.contains(promo.getAsJsonObject().get("awardType").getAsString()))
                matching.add(promo);
        int page = Integer.parseInt(url.queryParameter("page"));
        int size = Integer.parseInt(url.queryParameter("size"));
        JsonArray body = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++)
            body.add(matching.get(i));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(body.toString());
    }
}
