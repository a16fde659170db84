// Stand-in for the tag SDK's privacy behaviour enum.
package com.zentatix.lib;

public enum PrivacyBehaviour {
    PB_DEFAULT_BEHAVIOUR,
    PB_ALWAYS_ENABLED,
    PB_DISABLED_BY_DEFAULT
}
