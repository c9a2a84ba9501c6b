/*
 * Holds a season's optional number, three counts and four flags as an immutable value. Equality
 * compares every field, and the hash mixes them in declaration order, so both must be kept in step
 * if a field is added.
 */
package com.syladex.awe.atc.v5.model.asset.subitem;

import android.support.annotation.Nullable;

abstract class $AutoValue_Season extends Season {

  private final String number;
  private final long numberOfEpisodes;
  private final long numberOfClips;
  private final long numberOfMovies;
  private final boolean hasEpisodes;
  private final boolean hasClips;
  private final boolean hasMovies;
  private final boolean hasAuthRequiredContent;

  /**
   * Only number may be null; counts and flags are stored unchecked, so negative counts are kept
   * and nothing ties a flag such as hasEpisodes to its count.
   */
  $AutoValue_Season(
      @Nullable String number,
      long numberOfEpisodes,
      long numberOfClips,
      long numberOfMovies,
      boolean hasEpisodes,
      boolean hasClips,
      boolean hasMovies,
      boolean hasAuthRequiredContent) {
    this.number = number;
    this.numberOfEpisodes = numberOfEpisodes;
    this.numberOfClips = numberOfClips;
    this.numberOfMovies = numberOfMovies;
    this.hasEpisodes = hasEpisodes;
    this.hasClips = hasClips;
    this.hasMovies = hasMovies;
    this.hasAuthRequiredContent = hasAuthRequiredContent;
  }


  
  @Nullable
  @Override
  public String number() {
    return number;
  }


  
  @Override
  public long numberOfEpisodes() {
    return numberOfEpisodes;
  }


  
  @Override
  public long numberOfClips() {
    return numberOfClips;
  }


  
  @Override
  public long numberOfMovies() {
    return numberOfMovies;
  }


  
  @Override
  public boolean hasEpisodes() {
    return hasEpisodes;
  }


  
  @Override
  public boolean hasClips() {
    return hasClips;
  }


  
  @Override
  public boolean hasMovies() {
    return hasMovies;
  }


  
  @Override
  public boolean hasAuthRequiredContent() {
    return hasAuthRequiredContent;
  }

  /**
   * Prints every field; a null number prints as the text null.
   */
  @Override
  public String toString() {
    return "Season{"
        + "number=" + number + ", "
        + "numberOfEpisodes=" + numberOfEpisodes + ", "
        + "numberOfClips=" + numberOfClips + ", "
        + "numberOfMovies=" + numberOfMovies + ", "
        + "hasEpisodes=" + hasEpisodes + ", "
        + "hasClips=" + hasClips + ", "
        + "hasMovies=" + hasMovies + ", "
        + "hasAuthRequiredContent=" + hasAuthRequiredContent
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Season) {
      Season that = (Season) o;
      // Number compares null-aware; every primitive field must match exactly.
      return ((this.number == null) ? (that.number() == null) : this.number.equals(that.number()))
           && (this.numberOfEpisodes == that.numberOfEpisodes())
           && (this.numberOfClips == that.numberOfClips())
           && (this.numberOfMovies == that.numberOfMovies())
           && (this.hasEpisodes == that.hasEpisodes())
           && (this.hasClips == that.hasClips())
           && (this.hasMovies == that.hasMovies())
           && (this.hasAuthRequiredContent == that.hasAuthRequiredContent());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and then XORs in the next field's hash, so field order
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    // Folds the high 32 bits into the low ones: 5 gives 5, and 1L << 32 gives (1 ^ 2^32) cast to
    // int, which is 1.
    h ^= (int) ((numberOfEpisodes >>> 32) ^ numberOfEpisodes);
    h *= 1000003;
    h ^= (int) ((numberOfClips >>> 32) ^ numberOfClips);
    h *= 1000003;
    h ^= (int) ((numberOfMovies >>> 32) ^ numberOfMovies);
    h *= 1000003;
    // True mixes in 1231 and false 1237, the values Boolean.hashCode uses.
    h ^= hasEpisodes ? 1231 : 1237;
    h *= 1000003;
    h ^= hasClips ? 1231 : 1237;
    h *= 1000003;
    h ^= hasMovies ? 1231 : 1237;
    h *= 1000003;
    h ^= hasAuthRequiredContent ? 1231 : 1237;
    return h;
  }

}
