// Stand-in for the library's activity result launcher: its key, contract and registry.
package androidx.activity.result;

public final class b {
   public final Object a;
   public final Object b_2;
   public final Object c;

   public b(String key, Object contract, e registry) {
      this.a = key;
      this.b_2 = contract;
      this.c = registry;
   }
}
