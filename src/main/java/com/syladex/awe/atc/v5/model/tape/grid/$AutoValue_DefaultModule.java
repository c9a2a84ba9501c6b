/*
 * Immutable value pairing a required module name and a required asset type with an optional module
 * configuration. The constructor rejects nulls in the two required fields. That lets equals and
 * hashCode call methods on them directly and treat only moduleConfig as possibly null.
 */
package com.syladex.awe.atc.v5.model.tape.grid;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_DefaultModule extends DefaultModule {

  private final String module;

  private final String assetType;

  private final ModuleConfig moduleConfig;

  $AutoValue_DefaultModule(
      String module,
      String assetType,
      @Nullable ModuleConfig moduleConfig) {
    // Fails fast with a NullPointerException naming the missing argument; module is checked before
    // assetType, so a call with both null reports module.
    if (module == null) {
      throw new NullPointerException("Null module");
    }
    this.module = module;
    if (assetType == null) {
      throw new NullPointerException("Null assetType");
    }
    this.assetType = assetType;
    this.moduleConfig = moduleConfig;
  }

  @NonNull
  @Override
  public String module() {
    return module;
  }

  @NonNull
  @Override
  public String assetType() {
    return assetType;
  }

  @Nullable
  @Override
  public ModuleConfig moduleConfig() {
    return moduleConfig;
  }

  @Override
  public String toString() {
    return "DefaultModule{"
        + "module=" + module + ", "
        + "assetType=" + assetType + ", "
        + "moduleConfig=" + moduleConfig
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DefaultModule) {
      DefaultModule that = (DefaultModule) o;
      // The two strings are compared directly because the constructor guarantees them;
      // moduleConfig needs the null check because it may be absent.
      return (this.module.equals(that.module()))
           && (this.assetType.equals(that.assetType()))
           && ((this.moduleConfig == null) ? (that.moduleConfig() == null) : this.moduleConfig.equals(that.moduleConfig()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the three fields in declaration order with the multiply-then-XOR step; a null
    // moduleConfig adds 0.
    int h = 1;
    h *= 1000003;
    h ^= module.hashCode();
    h *= 1000003;
    h ^= assetType.hashCode();
    h *= 1000003;
    h ^= (moduleConfig == null) ? 0 : moduleConfig.hashCode();
    return h;
  }

}
