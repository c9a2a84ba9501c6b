/*
 * Holds the metadata for one video asset as an immutable value, covering identity, titles, images,
 * captions, ad settings, series position, store IDs, sponsors and calls to action. The constructor
 * rejects null for each required reference, accepts null for the nullable ones, and stores every
 * argument as passed. Accessors return the stored values unchanged. equals, hashCode and toString
 * each walk all 43 fields in declaration order, so adding, removing or reordering a field means
 * updating all four places together.
 */
package com.syladex.awe.atc.v5.model.asset;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.syladex.awe.atc.v5.model.asset.subitem.Condition;
import com.syladex.awe.atc.v5.model.asset.subitem.Images;
import com.syladex.awe.atc.v5.model.asset.subitem.Snipe;
import com.syladex.awe.atc.v5.model.asset.subitem.Sponsor;
import com.syladex.awe.atc.v5.model.asset.subitem.cta.AssetCta;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Abstract and package-private, so instances exist only through a concrete subclass in this
 * package. Each accessor overrides its counterpart in Video, and equals reads the other side
 * through those accessors rather than these fields.
 */
abstract class $AutoValue_Video extends Video {
  /**
   * Fields are final and set once in the constructor. Those whose accessor is marked NonNull are
   * checked there and can never be null; the ones marked Nullable may be.
   */
  private final String assetId;
  private final String type;
  private final Instant expirationDate;
  private final String assetType;
  private final Instant dateAdded;
  private final String title;
  private final String subtitle;
  private final String featureTitle;
  private final String featureSubtitle;
  private final String description;
  private final String airingInformation;
  /**
   * Collection fields hold the exact references passed to the constructor, with no copy taken. If
   * a caller later changes one of those lists or maps, this object sees the change, and its equals
   * and hashCode results change with it.
   */
  private final List<String> tags;
  private final List<Images> images;
  private final boolean hasClosedCaption;
  private final String closedCaptionURL;
  private final Map<String, String> adParameters;
  private final String parentContainerTitle;
  private final String parentContainerId;
  private final String seasonNumber;
  private final String episodeNumber;
  private final String videoURL;
  private final List<String> extVideoURLs;
  private final String subtype;
  private final List<Long> adCuePoints;
  /**
   * Joda time types. The constructor requires totalDuration and firstAiredDate, while
   * expirationDate and dateAdded may be null.
   */
  private final Duration totalDuration;
  private final List<Snipe> snipes;
  private final String authId;
  private final String rating;
  private final String iTunesId;
  private final String playStoreId;
  private final String amazonId;
  private final String shareURL;
  private final String adId;
  private final boolean requiresAuth;
  private final Instant firstAiredDate;
  private final List<Sponsor> showSponsors;
  private final String mcpId;
  private final String mcpUrl;
  private final String scrId;
  private final String episodeType;
  private final Condition condition;
  private final AssetCta ctas;
  private final boolean hasEmbeddedAds;

  /**
   * Parameters arrive in field declaration order. With 43 positional parameters, several adjacent
   * ones of the same type, such as title and subtitle, can be swapped by a caller without any
   * compile error.
   */
  $AutoValue_Video(
      String assetId,
      @Nullable String type,
      @Nullable Instant expirationDate,
      String assetType,
      @Nullable Instant dateAdded,
      String title,
      String subtitle,
      @Nullable String featureTitle,
      @Nullable String featureSubtitle,
      String description,
      @Nullable String airingInformation,
      List<String> tags,
      List<Images> images,
      boolean hasClosedCaption,
      String closedCaptionURL,
      Map<String, String> adParameters,
      @Nullable String parentContainerTitle,
      @Nullable String parentContainerId,
      @Nullable String seasonNumber,
      @Nullable String episodeNumber,
      String videoURL,
      List<String> extVideoURLs,
      @Nullable String subtype,
      List<Long> adCuePoints,
      Duration totalDuration,
      List<Snipe> snipes,
      String authId,
      @Nullable String rating,
      @Nullable String iTunesId,
      @Nullable String playStoreId,
      @Nullable String amazonId,
      String shareURL,
      String adId,
      boolean requiresAuth,
      Instant firstAiredDate,
      List<Sponsor> showSponsors,
      @Nullable String mcpId,
      @Nullable String mcpUrl,
      @Nullable String scrId,
      @Nullable String episodeType,
      @Nullable Condition condition,
      @Nullable AssetCta ctas,
      boolean hasEmbeddedAds) {
    // Each required argument is checked just before it is assigned, in parameter order. When
    // several are null, the NullPointerException names only the first one, for example "Null
    // assetId" ahead of "Null title". Empty strings and empty lists pass these checks.
    if (assetId == null) {
      throw new NullPointerException("Null assetId");
    }
    this.assetId = assetId;
    // Nullable arguments are stored without any check, so a null here becomes a null accessor
    // result and is handled separately in equals and hashCode.
    this.type = type;
    this.expirationDate = expirationDate;
    if (assetType == null) {
      throw new NullPointerException("Null assetType");
    }
    this.assetType = assetType;
    this.dateAdded = dateAdded;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (subtitle == null) {
      throw new NullPointerException("Null subtitle");
    }
    this.subtitle = subtitle;
    this.featureTitle = featureTitle;
    this.featureSubtitle = featureSubtitle;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    this.airingInformation = airingInformation;
    if (tags == null) {
      throw new NullPointerException("Null tags");
    }
    // The list is kept by reference; see the note on the collection fields above.
    this.tags = tags;
    if (images == null) {
      throw new NullPointerException("Null images");
    }
    this.images = images;
    // Primitive flags cannot be null, so they need no check and default to nothing other than what
    // the caller passes.
    this.hasClosedCaption = hasClosedCaption;
    if (closedCaptionURL == null) {
      throw new NullPointerException("Null closedCaptionURL");
    }
    this.closedCaptionURL = closedCaptionURL;
    if (adParameters == null) {
      throw new NullPointerException("Null adParameters");
    }
    this.adParameters = adParameters;
    this.parentContainerTitle = parentContainerTitle;
    this.parentContainerId = parentContainerId;
    this.seasonNumber = seasonNumber;
    this.episodeNumber = episodeNumber;
    if (videoURL == null) {
      throw new NullPointerException("Null videoURL");
    }
    this.videoURL = videoURL;
    if (extVideoURLs == null) {
      throw new NullPointerException("Null extVideoURLs");
    }
    this.extVideoURLs = extVideoURLs;
    this.subtype = subtype;
    if (adCuePoints == null) {
      throw new NullPointerException("Null adCuePoints");
    }
    this.adCuePoints = adCuePoints;
    if (totalDuration == null) {
      throw new NullPointerException("Null totalDuration");
    }
    this.totalDuration = totalDuration;
    if (snipes == null) {
      throw new NullPointerException("Null snipes");
    }
    this.snipes = snipes;
    if (authId == null) {
      throw new NullPointerException("Null authId");
    }
    this.authId = authId;
    this.rating = rating;
    this.iTunesId = iTunesId;
    this.playStoreId = playStoreId;
    this.amazonId = amazonId;
    if (shareURL == null) {
      throw new NullPointerException("Null shareURL");
    }
    this.shareURL = shareURL;
    if (adId == null) {
      throw new NullPointerException("Null adId");
    }
    this.adId = adId;
    // The three booleans are compared with == in equals and hashed as 1231 or 1237.
    this.requiresAuth = requiresAuth;
    if (firstAiredDate == null) {
      throw new NullPointerException("Null firstAiredDate");
    }
    this.firstAiredDate = firstAiredDate;
    if (showSponsors == null) {
      throw new NullPointerException("Null showSponsors");
    }
    this.showSponsors = showSponsors;
    this.mcpId = mcpId;
    this.mcpUrl = mcpUrl;
    this.scrId = scrId;
    this.episodeType = episodeType;
    this.condition = condition;
    this.ctas = ctas;
    // Once the constructor returns, every field marked NonNull holds a non-null value. equals and
    // hashCode rely on this and call methods on those fields directly.
    this.hasEmbeddedAds = hasEmbeddedAds;
  }

  /**
   * Gives the accessor the JSON name "assetID", which differs in letter case from the field and
   * method name assetId.
   */
  @SerializedName("assetID")
  @NonNull
  @Override
  public String assetId() {
    return assetId;
  }

  /**
   * May return null, because the constructor stores type without checking it.
   */
  @Nullable
  @Override
  public String type() {
    return type;
  }

  @Nullable
  @Override
  public Instant expirationDate() {
    return expirationDate;
  }

  @NonNull
  @Override
  public String assetType() {
    return assetType;
  }

  @Nullable
  @Override
  public Instant dateAdded() {
    return dateAdded;
  }

  @NonNull
  @Override
  public String title() {
    return title;
  }

  @NonNull
  @Override
  public String subtitle() {
    return subtitle;
  }

  @Nullable
  @Override
  public String featureTitle() {
    return featureTitle;
  }

  @Nullable
  @Override
  public String featureSubtitle() {
    return featureSubtitle;
  }

  @NonNull
  @Override
  public String description() {
    return description;
  }

  @Nullable
  @Override
  public String airingInformation() {
    return airingInformation;
  }

  @NonNull
  @Override
  public List<String> tags() {
    return tags;
  }

  @NonNull
  @Override
  public List<Images> images() {
    return images;
  }

  /**
   * Returns a primitive copy of the flag fixed at construction.
   */
  @Override
  public boolean hasClosedCaption() {
    return hasClosedCaption;
  }

  @NonNull
  @Override
  public String closedCaptionURL() {
    return closedCaptionURL;
  }

  /**
   * Returns the stored map itself, not a copy, so changes made through it are visible to this
   * object and to every other holder of the reference.
   */
  @NonNull
  @Override
  public Map<String, String> adParameters() {
    return adParameters;
  }

  @Nullable
  @Override
  public String parentContainerTitle() {
    return parentContainerTitle;
  }

  @Nullable
  @Override
  public String parentContainerId() {
    return parentContainerId;
  }

  @Nullable
  @Override
  public String seasonNumber() {
    return seasonNumber;
  }

  @Nullable
  @Override
  public String episodeNumber() {
    return episodeNumber;
  }

  @NonNull
  @Override
  public String videoURL() {
    return videoURL;
  }

  @NonNull
  @Override
  public List<String> extVideoURLs() {
    return extVideoURLs;
  }

  @Nullable
  @Override
  public String subtype() {
    return subtype;
  }

  @NonNull
  @Override
  public List<Long> adCuePoints() {
    return adCuePoints;
  }

  @NonNull
  @Override
  public Duration totalDuration() {
    return totalDuration;
  }

  @NonNull
  @Override
  public List<Snipe> snipes() {
    return snipes;
  }

  @NonNull
  @Override
  public String authId() {
    return authId;
  }

  @Nullable
  @Override
  public String rating() {
    return rating;
  }

  @Nullable
  @Override
  public String iTunesId() {
    return iTunesId;
  }

  @Nullable
  @Override
  public String playStoreId() {
    return playStoreId;
  }

  @Nullable
  @Override
  public String amazonId() {
    return amazonId;
  }

  @NonNull
  @Override
  public String shareURL() {
    return shareURL;
  }

  @NonNull
  @Override
  public String adId() {
    return adId;
  }

  /**
   * Returns the flag as passed to the constructor; no other state affects it.
   */
  @Override
  public boolean requiresAuth() {
    return requiresAuth;
  }

  @NonNull
  @Override
  public Instant firstAiredDate() {
    return firstAiredDate;
  }

  @NonNull
  @Override
  public List<Sponsor> showSponsors() {
    return showSponsors;
  }

  @Nullable
  @Override
  public String mcpId() {
    return mcpId;
  }

  @Nullable
  @Override
  public String mcpUrl() {
    return mcpUrl;
  }

  @Nullable
  @Override
  public String scrId() {
    return scrId;
  }

  @Nullable
  @Override
  public String episodeType() {
    return episodeType;
  }

  @Nullable
  @Override
  public Condition condition() {
    return condition;
  }

  @Nullable
  @Override
  public AssetCta ctas() {
    return ctas;
  }

  /**
   * The last field. It is also last in toString, equals and hashCode, keeping all three in
   * declaration order.
   */
  @Override
  public boolean hasEmbeddedAds() {
    return hasEmbeddedAds;
  }

  @Override
  public String toString() {
    // Builds "Video{name=value, ...}" over every field. Null nullable fields appear as "null",
    // lists and maps use their own toString, and booleans appear as true or false. For example, a
    // null rating yields "rating=null, ".
    return "Video{"
        + "assetId=" + assetId + ", "
        + "type=" + type + ", "
        + "expirationDate=" + expirationDate + ", "
        + "assetType=" + assetType + ", "
        + "dateAdded=" + dateAdded + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "featureTitle=" + featureTitle + ", "
        + "featureSubtitle=" + featureSubtitle + ", "
        + "description=" + description + ", "
        + "airingInformation=" + airingInformation + ", "
        + "tags=" + tags + ", "
        + "images=" + images + ", "
        + "hasClosedCaption=" + hasClosedCaption + ", "
        + "closedCaptionURL=" + closedCaptionURL + ", "
        + "adParameters=" + adParameters + ", "
        + "parentContainerTitle=" + parentContainerTitle + ", "
        + "parentContainerId=" + parentContainerId + ", "
        + "seasonNumber=" + seasonNumber + ", "
        + "episodeNumber=" + episodeNumber + ", "
        + "videoURL=" + videoURL + ", "
        + "extVideoURLs=" + extVideoURLs + ", "
        + "subtype=" + subtype + ", "
        + "adCuePoints=" + adCuePoints + ", "
        + "totalDuration=" + totalDuration + ", "
        + "snipes=" + snipes + ", "
        + "authId=" + authId + ", "
        + "rating=" + rating + ", "
        + "iTunesId=" + iTunesId + ", "
        + "playStoreId=" + playStoreId + ", "
        + "amazonId=" + amazonId + ", "
        + "shareURL=" + shareURL + ", "
        + "adId=" + adId + ", "
        + "requiresAuth=" + requiresAuth + ", "
        + "firstAiredDate=" + firstAiredDate + ", "
        + "showSponsors=" + showSponsors + ", "
        + "mcpId=" + mcpId + ", "
        + "mcpUrl=" + mcpUrl + ", "
        + "scrId=" + scrId + ", "
        + "episodeType=" + episodeType + ", "
        + "condition=" + condition + ", "
        + "ctas=" + ctas + ", "
        + "hasEmbeddedAds=" + hasEmbeddedAds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Same reference is equal at once, which skips the long chain of field comparisons below.
    if (o == this) {
      return true;
    }
    // Accepts any Video, not only this class, and reads the other side through its accessors. For
    // null, instanceof is false, so the method returns false without throwing.
    if (o instanceof Video) {
      Video that = (Video) o;
      // Fields guaranteed non-null are compared with equals directly. Nullable fields use the
      // pattern "this null means that must be null, else equals". For instance, rating null on
      // both sides counts as a match, while null against "PG" does not. The && chain stops at the
      // first mismatch.
      return (this.assetId.equals(that.assetId()))
           && ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && ((this.expirationDate == null) ? (that.expirationDate() == null) : this.expirationDate.equals(that.expirationDate()))
           && (this.assetType.equals(that.assetType()))
           && ((this.dateAdded == null) ? (that.dateAdded() == null) : this.dateAdded.equals(that.dateAdded()))
           && (this.title.equals(that.title()))
           && (this.subtitle.equals(that.subtitle()))
           && ((this.featureTitle == null) ? (that.featureTitle() == null) : this.featureTitle.equals(that.featureTitle()))
           && ((this.featureSubtitle == null) ? (that.featureSubtitle() == null) : this.featureSubtitle.equals(that.featureSubtitle()))
           && (this.description.equals(that.description()))
           && ((this.airingInformation == null) ? (that.airingInformation() == null) : this.airingInformation.equals(that.airingInformation()))
           && (this.tags.equals(that.tags()))
           && (this.images.equals(that.images()))
           && (this.hasClosedCaption == that.hasClosedCaption())
           && (this.closedCaptionURL.equals(that.closedCaptionURL()))
           && (this.adParameters.equals(that.adParameters()))
           && ((this.parentContainerTitle == null) ? (that.parentContainerTitle() == null) : this.parentContainerTitle.equals(that.parentContainerTitle()))
           && ((this.parentContainerId == null) ? (that.parentContainerId() == null) : this.parentContainerId.equals(that.parentContainerId()))
           && ((this.seasonNumber == null) ? (that.seasonNumber() == null) : this.seasonNumber.equals(that.seasonNumber()))
           && ((this.episodeNumber == null) ? (that.episodeNumber() == null) : this.episodeNumber.equals(that.episodeNumber()))
           && (this.videoURL.equals(that.videoURL()))
           && (this.extVideoURLs.equals(that.extVideoURLs()))
           && ((this.subtype == null) ? (that.subtype() == null) : this.subtype.equals(that.subtype()))
           && (this.adCuePoints.equals(that.adCuePoints()))
           && (this.totalDuration.equals(that.totalDuration()))
           && (this.snipes.equals(that.snipes()))
           && (this.authId.equals(that.authId()))
           && ((this.rating == null) ? (that.rating() == null) : this.rating.equals(that.rating()))
           && ((this.iTunesId == null) ? (that.iTunesId() == null) : this.iTunesId.equals(that.iTunesId()))
           && ((this.playStoreId == null) ? (that.playStoreId() == null) : this.playStoreId.equals(that.playStoreId()))
           && ((this.amazonId == null) ? (that.amazonId() == null) : this.amazonId.equals(that.amazonId()))
           && (this.shareURL.equals(that.shareURL()))
           && (this.adId.equals(that.adId()))
           && (this.requiresAuth == that.requiresAuth())
           && (this.firstAiredDate.equals(that.firstAiredDate()))
           && (this.showSponsors.equals(that.showSponsors()))
           && ((this.mcpId == null) ? (that.mcpId() == null) : this.mcpId.equals(that.mcpId()))
           && ((this.mcpUrl == null) ? (that.mcpUrl() == null) : this.mcpUrl.equals(that.mcpUrl()))
           && ((this.scrId == null) ? (that.scrId() == null) : this.scrId.equals(that.scrId()))
           && ((this.episodeType == null) ? (that.episodeType() == null) : this.episodeType.equals(that.episodeType()))
           && ((this.condition == null) ? (that.condition() == null) : this.condition.equals(that.condition()))
           && ((this.ctas == null) ? (that.ctas() == null) : this.ctas.equals(that.ctas()))
           && (this.hasEmbeddedAds == that.hasEmbeddedAds());
    }
    // Reached for null or any object that is not a Video.
    return false;
  }

  @Override
  public int hashCode() {
    // Combines all 43 fields with the same two steps per field: multiply the running value by
    // 1000003, then XOR in the field's hash. Equal objects therefore get equal hashes, since
    // equals compares exactly these fields.
    int h = 1;
    // Multiplying before each XOR makes the position of each field affect the result, so swapping
    // two field values usually changes the hash. int overflow simply wraps around.
    h *= 1000003;
    // Worked example: h starts at 1 and becomes 1000003 after the multiply. If assetId is "a",
    // whose hash is 97, then 1000003 XOR 97 gives 999970, and that value carries on to the next
    // field.
    h ^= assetId.hashCode();
    h *= 1000003;
    // A null nullable field contributes 0, matching equals, which treats two nulls as equal.
    h ^= (type == null) ? 0 : type.hashCode();
    h *= 1000003;
    h ^= (expirationDate == null) ? 0 : expirationDate.hashCode();
    h *= 1000003;
    h ^= assetType.hashCode();
    h *= 1000003;
    h ^= (dateAdded == null) ? 0 : dateAdded.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= subtitle.hashCode();
    h *= 1000003;
    h ^= (featureTitle == null) ? 0 : featureTitle.hashCode();
    h *= 1000003;
    h ^= (featureSubtitle == null) ? 0 : featureSubtitle.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= (airingInformation == null) ? 0 : airingInformation.hashCode();
    h *= 1000003;
    h ^= tags.hashCode();
    h *= 1000003;
    h ^= images.hashCode();
    h *= 1000003;
    // 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
    h ^= hasClosedCaption ? 1231 : 1237;
    h *= 1000003;
    h ^= closedCaptionURL.hashCode();
    h *= 1000003;
    h ^= adParameters.hashCode();
    h *= 1000003;
    h ^= (parentContainerTitle == null) ? 0 : parentContainerTitle.hashCode();
    h *= 1000003;
    h ^= (parentContainerId == null) ? 0 : parentContainerId.hashCode();
    h *= 1000003;
    h ^= (seasonNumber == null) ? 0 : seasonNumber.hashCode();
    h *= 1000003;
    h ^= (episodeNumber == null) ? 0 : episodeNumber.hashCode();
    h *= 1000003;
    h ^= videoURL.hashCode();
    h *= 1000003;
    h ^= extVideoURLs.hashCode();
    h *= 1000003;
    h ^= (subtype == null) ? 0 : subtype.hashCode();
    h *= 1000003;
    h ^= adCuePoints.hashCode();
    h *= 1000003;
    h ^= totalDuration.hashCode();
    h *= 1000003;
    h ^= snipes.hashCode();
    h *= 1000003;
    h ^= authId.hashCode();
    h *= 1000003;
    h ^= (rating == null) ? 0 : rating.hashCode();
    h *= 1000003;
    h ^= (iTunesId == null) ? 0 : iTunesId.hashCode();
    h *= 1000003;
    h ^= (playStoreId == null) ? 0 : playStoreId.hashCode();
    h *= 1000003;
    h ^= (amazonId == null) ? 0 : amazonId.hashCode();
    h *= 1000003;
    h ^= shareURL.hashCode();
    h *= 1000003;
    h ^= adId.hashCode();
    h *= 1000003;
    h ^= requiresAuth ? 1231 : 1237;
    h *= 1000003;
    h ^= firstAiredDate.hashCode();
    h *= 1000003;
    h ^= showSponsors.hashCode();
    h *= 1000003;
    h ^= (mcpId == null) ? 0 : mcpId.hashCode();
    h *= 1000003;
    h ^= (mcpUrl == null) ? 0 : mcpUrl.hashCode();
    h *= 1000003;
    h ^= (scrId == null) ? 0 : scrId.hashCode();
    h *= 1000003;
    h ^= (episodeType == null) ? 0 : episodeType.hashCode();
    h *= 1000003;
    h ^= (condition == null) ? 0 : condition.hashCode();
    h *= 1000003;
    h ^= (ctas == null) ? 0 : ctas.hashCode();
    h *= 1000003;
    h ^= hasEmbeddedAds ? 1231 : 1237;
    // Because lists and maps are held by reference, this result changes if a caller mutates one of
    // them. An instance whose collections may change is therefore unreliable as a HashMap key or
    // HashSet element.
    return h;
  }

}
