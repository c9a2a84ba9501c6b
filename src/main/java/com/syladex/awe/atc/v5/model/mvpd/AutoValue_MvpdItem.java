/*
 * Concrete MvpdItem plus its Gson adapter. read seeds eleven locals from configurable defaults,
 * overwrites them as matching keys appear, skips unknown keys and JSON nulls, then hands
 * everything to the constructor, whose null checks turn any still-null reference field into a
 * NullPointerException. write emits all eleven keys, using the underscore forms for the three "2x"
 * fields, so output from write reads back into an equal item. Defaults live on the adapter
 * instance and persist across reads until changed.
 */
package com.syladex.awe.atc.v5.model.mvpd;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MvpdItem extends $AutoValue_MvpdItem {

  AutoValue_MvpdItem(
      String mvpd,
      String pickerImage,
      String pickerImage2x,
      String loggedInImage,
      String loggedInImage2x,
      String phoneLoggedInImage,
      String phoneLoggedInImage2x,
      String adobePassEndPoint,
      int tier,
      String advertisingKey,
      AdobePassErrorMappings adobePassErrorMappings) {
    super(
        mvpd,
        pickerImage,
        pickerImage2x,
        loggedInImage,
        loggedInImage2x,
        phoneLoggedInImage,
        phoneLoggedInImage2x,
        adobePassEndPoint,
        tier,
        advertisingKey,
        adobePassErrorMappings);
  }

  @SuppressWarnings("deprecation")
  public static final class GsonTypeAdapter extends TypeAdapter<MvpdItem> {
    /**
     * Sub-adapters are fetched once from the Gson instance and reused.
     */
    private final TypeAdapter<String> string_adapter;
    private final TypeAdapter<Integer> int__adapter;
    /**
     * Requesting the adapter by class lets Gson see the HashMap<String, AdobePassError> supertype,
     * so map values decode through whatever adapter this Gson instance holds for AdobePassError.
     */
    private final TypeAdapter<AdobePassErrorMappings> adobePassErrorMappings_adapter;
    /**
     * With no setters called, every string and the map default to null, so a missing key makes the
     * constructor throw. Only tier has a usable default: a missing "tier" reads as 0.
     */
    private String defaultMvpd = null;
    private String defaultPickerImage = null;
    private String defaultPickerImage2x = null;
    private String defaultLoggedInImage = null;
    private String defaultLoggedInImage2x = null;
    private String defaultPhoneLoggedInImage = null;
    private String defaultPhoneLoggedInImage2x = null;
    private String defaultAdobePassEndPoint = null;
    private int defaultTier = 0;
    private String defaultAdvertisingKey = null;
    private AdobePassErrorMappings defaultAdobePassErrorMappings = null;

    public GsonTypeAdapter(Gson gson) {
      this.string_adapter = gson.getAdapter(String.class);
      this.int__adapter = gson.getAdapter(Integer.class);
      this.adobePassErrorMappings_adapter = gson.getAdapter(AdobePassErrorMappings.class);
    }

    /**
     * Each setter changes shared adapter state in place and returns this, so calls can be chained.
     * The change applies to every read that follows.
     */
    public GsonTypeAdapter setDefaultMvpd(String defaultMvpd) {
      this.defaultMvpd = defaultMvpd;
      return this;
    }

    public GsonTypeAdapter setDefaultPickerImage(String defaultPickerImage) {
      this.defaultPickerImage = defaultPickerImage;
      return this;
    }

    public GsonTypeAdapter setDefaultPickerImage2x(String defaultPickerImage2x) {
      this.defaultPickerImage2x = defaultPickerImage2x;
      return this;
    }

    public GsonTypeAdapter setDefaultLoggedInImage(String defaultLoggedInImage) {
      this.defaultLoggedInImage = defaultLoggedInImage;
      return this;
    }

    public GsonTypeAdapter setDefaultLoggedInImage2x(String defaultLoggedInImage2x) {
      this.defaultLoggedInImage2x = defaultLoggedInImage2x;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneLoggedInImage(String defaultPhoneLoggedInImage) {
      this.defaultPhoneLoggedInImage = defaultPhoneLoggedInImage;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneLoggedInImage2x(String defaultPhoneLoggedInImage2x) {
      this.defaultPhoneLoggedInImage2x = defaultPhoneLoggedInImage2x;
      return this;
    }

    public GsonTypeAdapter setDefaultAdobePassEndPoint(String defaultAdobePassEndPoint) {
      this.defaultAdobePassEndPoint = defaultAdobePassEndPoint;
      return this;
    }

    public GsonTypeAdapter setDefaultTier(int defaultTier) {
      this.defaultTier = defaultTier;
      return this;
    }

    public GsonTypeAdapter setDefaultAdvertisingKey(String defaultAdvertisingKey) {
      this.defaultAdvertisingKey = defaultAdvertisingKey;
      return this;
    }

    public GsonTypeAdapter setDefaultAdobePassErrorMappings(AdobePassErrorMappings defaultAdobePassErrorMappings) {
      this.defaultAdobePassErrorMappings = defaultAdobePassErrorMappings;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, MvpdItem object) throws IOException {
      // A null item becomes JSON null rather than failing on the accessor calls below.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in a fixed order; read accepts them in any order.
      jsonWriter.beginObject();
      jsonWriter.name("mvpd");
      string_adapter.write(jsonWriter, object.mvpd());
      jsonWriter.name("pickerImage");
      string_adapter.write(jsonWriter, object.pickerImage());
      // The underscore key must stay identical to the case label in read, or written output loses
      // this field on reading back.
      jsonWriter.name("pickerImage_2x");
      string_adapter.write(jsonWriter, object.pickerImage2x());
      jsonWriter.name("loggedInImage");
      string_adapter.write(jsonWriter, object.loggedInImage());
      jsonWriter.name("loggedInImage_2x");
      string_adapter.write(jsonWriter, object.loggedInImage2x());
      jsonWriter.name("phoneLoggedInImage");
      string_adapter.write(jsonWriter, object.phoneLoggedInImage());
      jsonWriter.name("phoneLoggedInImage_2x");
      string_adapter.write(jsonWriter, object.phoneLoggedInImage2x());
      jsonWriter.name("adobePassEndPoint");
      string_adapter.write(jsonWriter, object.adobePassEndPoint());
      jsonWriter.name("tier");
      // tier is boxed to Integer to suit the Integer adapter; it is never null.
      int__adapter.write(jsonWriter, object.tier());
      jsonWriter.name("advertisingKey");
      string_adapter.write(jsonWriter, object.advertisingKey());
      jsonWriter.name("adobePassErrorMappings");
      // The map is written through Gson's map handling, with each AdobePassError value passing
      // through the adapter Gson resolves for that type.
      adobePassErrorMappings_adapter.write(jsonWriter, object.adobePassErrorMappings());
      jsonWriter.endObject();
    }

    @Override
    public MvpdItem read(JsonReader jsonReader) throws IOException {
      // A JSON null reads back as null, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the defaults, so a key absent from the JSON keeps its default value.
      String mvpd = this.defaultMvpd;
      String pickerImage = this.defaultPickerImage;
      String pickerImage2x = this.defaultPickerImage2x;
      String loggedInImage = this.defaultLoggedInImage;
      String loggedInImage2x = this.defaultLoggedInImage2x;
      String phoneLoggedInImage = this.defaultPhoneLoggedInImage;
      String phoneLoggedInImage2x = this.defaultPhoneLoggedInImage2x;
      String adobePassEndPoint = this.defaultAdobePassEndPoint;
      int tier = this.defaultTier;
      String advertisingKey = this.defaultAdvertisingKey;
      AdobePassErrorMappings adobePassErrorMappings = this.defaultAdobePassErrorMappings;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and ignored, leaving the default in place.
        // For example, "advertisingKey":null with no default set ends in
        // NullPointerException("Null advertisingKey").
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key repeats, the later value wins. skipValue discards an unknown key's entire
        // value, nested content included, so the next nextName stays aligned.
        switch (_name) {
          case "mvpd":
            mvpd = string_adapter.read(jsonReader);
            break;
          case "pickerImage":
            pickerImage = string_adapter.read(jsonReader);
            break;
          case "pickerImage_2x":
            pickerImage2x = string_adapter.read(jsonReader);
            break;
          case "loggedInImage":
            loggedInImage = string_adapter.read(jsonReader);
            break;
          case "loggedInImage_2x":
            loggedInImage2x = string_adapter.read(jsonReader);
            break;
          case "phoneLoggedInImage":
            phoneLoggedInImage = string_adapter.read(jsonReader);
            break;
          case "phoneLoggedInImage_2x":
            phoneLoggedInImage2x = string_adapter.read(jsonReader);
            break;
          case "adobePassEndPoint":
            adobePassEndPoint = string_adapter.read(jsonReader);
            break;
          case "tier":
            // Unboxing is safe here, because JSON null was skipped above. A non-integer number
            // makes the Integer adapter throw.
            tier = int__adapter.read(jsonReader);
            break;
          case "advertisingKey":
            advertisingKey = string_adapter.read(jsonReader);
            break;
          case "adobePassErrorMappings":
            adobePassErrorMappings = adobePassErrorMappings_adapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      // The loop ends only when hasNext is false, so the reader sits at the closing brace that
      // endObject expects.
      jsonReader.endObject();
      // The constructor enforces non-null values. For example, input of just {"mvpd":"x","tier":2}
      // with no defaults fails with "Null pickerImage", the first missing field in order.
      return new AutoValue_MvpdItem(
          mvpd,
          pickerImage,
          pickerImage2x,
          loggedInImage,
          loggedInImage2x,
          phoneLoggedInImage,
          phoneLoggedInImage2x,
          adobePassEndPoint,
          tier,
          advertisingKey,
          adobePassErrorMappings);
    }
  }

}
