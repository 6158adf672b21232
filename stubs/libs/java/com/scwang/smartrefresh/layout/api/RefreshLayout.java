// TEMP PLACEHOLDER owned by feed
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
