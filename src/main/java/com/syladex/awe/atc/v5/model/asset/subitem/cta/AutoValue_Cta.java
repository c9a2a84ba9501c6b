/*
 * Supplies the concrete Cta class and its Gson adapter, which maps a call to action to a JSON
 * object with "title" and "action" members. The nested action is delegated to the Action adapter
 * that Gson provides. Both defaults start null and the constructor requires both fields. So an
 * object that omits either member, or gives it as null, fails with a NullPointerException unless
 * the matching default was set.
 */
package com.syladex.awe.atc.v5.model.asset.subitem.cta;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Cta extends $AutoValue_Cta {

  AutoValue_Cta(
      String title,
      Action action) {
    super(title, action);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Cta> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Action> actionAdapter;
    /**
     * Both defaults stay null until set; setting them lets incomplete JSON still produce a Cta.
     */
    private String defaultTitle = null;
    private Action defaultAction = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      // Resolved once here; the Gson instance decides which Action adapter handles the nested
      // object.
      this.actionAdapter = gson.getAdapter(Action.class);
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultAction(Action defaultAction) {
      this.defaultAction = defaultAction;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, Cta object) throws IOException {
      // A null Cta becomes JSON null, the same form that read maps back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("title");
      stringAdapter.write(jsonWriter, object.title());
      jsonWriter.name("action");
      actionAdapter.write(jsonWriter, object.action());
      jsonWriter.endObject();
    }

    @Override
    public Cta read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String title = defaultTitle;
      Action action = defaultAction;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null members keep the current default instead of overwriting it.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "title": {
            title = stringAdapter.read(jsonReader);
            break;
          }
          case "action": {
            action = actionAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Fails here if title or action is still null, for example {"title":"Buy"} with no default
      // action set.
      return new AutoValue_Cta(title, action);
    }
  }
}
