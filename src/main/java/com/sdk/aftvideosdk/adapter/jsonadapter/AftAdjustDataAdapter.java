package com.sdk.aftvideosdk.adapter.jsonadapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.sdk.aftvideosdk.AftAdjustData;

import java.io.IOException;

/**
 * Adjust data of a draft clip. A value that is not a finite number (NaN, Infinity, or text that is
 * no number) is written and read as 0, the value of no adjustment; unknown names are skipped.
 */
public class AftAdjustDataAdapter extends TypeAdapter<AftAdjustData> {

    @Override
    public void write(JsonWriter out, AftAdjustData value) throws IOException {
        out.beginObject();
        if (value.id != null) {
            out.name("id").value(value.id);
        }
        out.name("brightness").value(finite(value.brightness));
        out.name("contrast").value(finite(value.contrast));
        out.name("saturation").value(finite(value.saturation));
        out.name("highlight").value(finite(value.highlight));
        out.name("shadow").value(finite(value.shadow));
        out.name("blackPoint").value(finite(value.blackPoint));
        out.name("degree").value(finite(value.degree));
        out.name("amount").value(finite(value.amount));
        out.name("temperature").value(finite(value.temperature));
        out.name("tint").value(finite(value.tint));
        out.endObject();
    }

    @Override
    public AftAdjustData read(JsonReader in) throws IOException {
        AftAdjustData data = new AftAdjustData();
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "id":
                    data.id = in.nextString();
                    break;
                case "brightness":
                    data.brightness = readFloat(in);
                    break;
                case "contrast":
                    data.contrast = readFloat(in);
                    break;
                case "saturation":
                    data.saturation = readFloat(in);
                    break;
                case "highlight":
                    data.highlight = readFloat(in);
                    break;
                case "shadow":
                    data.shadow = readFloat(in);
                    break;
                case "blackPoint":
                    data.blackPoint = readFloat(in);
                    break;
                case "degree":
                    data.degree = readFloat(in);
                    break;
                case "amount":
                    data.amount = readFloat(in);
                    break;
                case "temperature":
                    data.temperature = readFloat(in);
                    break;
                case "tint":
                    data.tint = readFloat(in);
                    break;
                default:
                    in.skipValue();
            }
        }
        in.endObject();
        return data;
    }

    private static float finite(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? 0f : value;
    }

    private static float readFloat(JsonReader in) throws IOException {
        String text = in.nextString();
        try {
            return finite(Float.parseFloat(text));
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
