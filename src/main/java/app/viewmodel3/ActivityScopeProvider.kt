/*
 * Gives an activity a lazily built dependency scope held in a ViewModel. The ViewModel comes from
 * the activity's own store, factory and extras, so the same scope is returned for as long as that
 * store lives.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModelProvider
import app.di.ApiUtils
import app.qualifier.ClassQualifier
import app.scopes.ScopeIds
import org.koin.androidx.scope.RetainedScopeActivity

// The scope is kept in a ViewModel so that it outlives configuration changes of the activity.
fun RetainedScopeActivity.retainedScope() = lazy {
    val factoryProducer = { defaultViewModelProviderFactory }
    val modelClass = RetainedScopeViewModel::class
    val storeProducer = { viewModelStore }
    val extrasProducer = { this.defaultViewModelCreationExtras }
    val provider = ViewModelProvider(storeProducer(), factoryProducer(), extrasProducer())
    val className = modelClass.qualifiedName
        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
    // Because the key is fixed and built from the class name, every call on the same store returns
    // the same ViewModel instance.
    val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass)
    // The scope is created only when the ViewModel has none yet, using the activity's id and its
    // class as qualifier. Later calls reuse that scope.
    if (viewModel.scope == null) {
        viewModel.scope = ApiUtils.containerOf(this).createScope(ScopeIds.idOf(this), ClassQualifier(this::class), null)
    }
    viewModel.scope!!
}
