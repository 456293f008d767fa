// Stand-in for io.realm.RealmObject. Real Realm cannot run here: it needs its Android native libraries
// and a build-time bytecode transformer. The base class of the objects kept by the in-memory Realm.
package io.realm;

public abstract class RealmObject {
}
