// Stand-in for androidx SimpleArrayMap, which utilcode 1.30.7's RegexUtils names (androidx is not served
// here): the support library's SimpleArrayMap under that name.
package androidx.collection;

public class SimpleArrayMap<K, V> extends android.support.v4.util.SimpleArrayMap<K, V> {
}
