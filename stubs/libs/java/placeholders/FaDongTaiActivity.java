// TEMP PLACEHOLDER owned by publish
// (kept out of the package's folder so that the first commit's FaDongTaiActivity.java, which the publish area
// brings into the build, stays out of this branch's compile list; the lead replaces this file with it at merge)
package com.lannelix.moeet.Activity;

public class FaDongTaiActivity extends android.app.Activity {
}
