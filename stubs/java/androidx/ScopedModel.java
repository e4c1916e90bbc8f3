// Stand-in for ViewModel.
package androidx;
public abstract class ScopedModel { public void onCleared() {} }
