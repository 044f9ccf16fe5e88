// rootScopeQualifier and indexPrimaryType are internal to Koin
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.valvoza.bbsc

import com.valvoza.bbsc.viewmodel.AppMsgListViewModel
import com.valvoza.bbsc.viewmodel.AppMsgViewModel
import com.valvoza.bbsc.viewmodel.AppSettingViewModel
import com.valvoza.bbsc.viewmodel.AppShowWebViewModel
import com.valvoza.bbsc.viewmodel.AppTestViewModel
import com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel
import com.valvoza.bbsc.viewmodel.CartViewDkModel
import com.valvoza.bbsc.viewmodel.CartViewModel
import com.valvoza.bbsc.viewmodel.CommentListViewModel
import com.valvoza.bbsc.viewmodel.ConfirmOrderViewModel
import com.valvoza.bbsc.viewmodel.CqDetailModel
import com.valvoza.bbsc.viewmodel.CqListViewModel
import com.valvoza.bbsc.viewmodel.FhOrderViewModel
import com.valvoza.bbsc.viewmodel.GoCommentViewModel
import com.valvoza.bbsc.viewmodel.GoodsCateAllViewModel
import com.valvoza.bbsc.viewmodel.GoodsCateViewModel
import com.valvoza.bbsc.viewmodel.GoodsDetailViewModel
import com.valvoza.bbsc.viewmodel.GoodsListDkViewModel
import com.valvoza.bbsc.viewmodel.GoodsSearchViewModel
import com.valvoza.bbsc.viewmodel.HomeManagerModel
import com.valvoza.bbsc.viewmodel.HomeShopModel
import com.valvoza.bbsc.viewmodel.HomeViewModel
import com.valvoza.bbsc.viewmodel.InitViewModel
import com.valvoza.bbsc.viewmodel.LoginViewModel
import com.valvoza.bbsc.viewmodel.MainViewModel
import com.valvoza.bbsc.viewmodel.OrderDetailViewModel
import com.valvoza.bbsc.viewmodel.OrderListViewModel
import com.valvoza.bbsc.viewmodel.OrderNeedCommentListViewModel
import com.valvoza.bbsc.viewmodel.OrderToPayViewModel
import com.valvoza.bbsc.viewmodel.PersonManageViewModel
import com.valvoza.bbsc.viewmodel.PersonViewModel
import com.valvoza.bbsc.viewmodel.UserInfoViewModel
import com.valvoza.bbsc.viewmodel.ZcListViewModel
import com.valvoza.bbsc.viewmodel.ZjDetailListViewModel
import com.valvoza.bbsc.viewmodel.ZjDetailViewModel
import com.valvoza.module.wzsp.viewmodel.JsfxViewModel

import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

// Registers every view model of the app as a factory definition in the root scope.
object ViewModelModuleLambda : Lambda<Unit>(1), Function1<Module,Unit> {
    /**
     * Adds each view model to the given module by repeating one fixed sequence: take the creator,
     * build a BeanDefinition in the root scope with no named qualifier and no secondary types,
     * wrap it in a FactoryInstanceFactory, then index that factory under the class. Each block
     * reads only its own locals, so one block can be added, removed or moved without touching the
     * others. Calling this twice on the same Module indexes every class a second time under an
     * identical key.
     */
    override fun invoke(module: Module) {
        // The creator becomes the definition function that Koin runs each time an AppTestViewModel
        // is requested. Its body is not in this method, so which dependencies it pulls in is
        // decided there and not here.
        val appTestViewModelFunction = appTestViewModelCreator
        // The root scope qualifier ties the definition to Koin's root scope. A plain lookup can
        // therefore resolve it without first opening a custom scope, and a lookup made inside a
        // custom scope can still reach it through the root.
        val appTestViewModelQualifier = ScopeRegistry.rootScopeQualifier
        // Kind.Factory keeps no instance at the Koin level. Two requests for AppTestViewModel run
        // the creator twice and yield two separate objects, unlike a single definition, which
        // would hand back the first object every time.
        val appTestViewModelKind = Kind.Factory
        // An empty secondary-type list means the class is indexed under its own exact type only. A
        // request for a supertype or interface of AppTestViewModel will not match this definition.
        val appTestViewModelList = emptyList<KClass<*>>()
        // The arguments, in order, are scope qualifier, primary type, named qualifier, definition
        // function, kind and secondary types. Passing null as the named qualifier makes this the
        // unnamed definition, so callers request it by class alone, with no name argument.
        val appTestViewModelDefinition = BeanDefinition<AppTestViewModel>(appTestViewModelQualifier,
                AppTestViewModel::class, null, appTestViewModelFunction, appTestViewModelKind, appTestViewModelList)
        // FactoryInstanceFactory is the holder Koin uses for Kind.Factory. It is built from the
        // finished definition because it calls that definition's function whenever an instance is
        // asked for, so the definition must be complete before this line.
        val appTestViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.AppTestViewModel>(appTestViewModelDefinition)
        // Indexing stores the factory in the module's mappings under a key made from the primary
        // type, the null qualifier and the root scope qualifier. Without this call the definition
        // would exist but no lookup could reach it, which is why every block ends with this step.
        module.indexPrimaryType(appTestViewModelFactory)
        KoinDefinition(module, appTestViewModelFactory)
        // AppSettingViewModel follows the same steps as AppTestViewModel. Only the type argument,
        // the class literal and the creator change, and all three must refer to the same class.
        val appSettingViewModelFunction = appSettingViewModelCreator
        val appSettingViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val appSettingViewModelKind = Kind.Factory
        val appSettingViewModelList = emptyList<KClass<*>>()
        // The class literal, not the type argument, decides the index key. If it named a different
        // class, requests for AppSettingViewModel would miss, and requests for the other class
        // would receive this creator's output.
        val appSettingViewModelDefinition = BeanDefinition<AppSettingViewModel>(appSettingViewModelQualifier,
                AppSettingViewModel::class, null, appSettingViewModelFunction, appSettingViewModelKind, appSettingViewModelList)
        val appSettingViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.AppSettingViewModel>(appSettingViewModelDefinition)
        module.indexPrimaryType(appSettingViewModelFactory)
        KoinDefinition(module, appSettingViewModelFactory)
        // UserInfoViewModel is registered as a factory like the rest. Two screens that each
        // request it through Koin get separate instances unless something outside Koin shares one.
        val userInfoViewModelFunction = userInfoViewModelCreator
        val userInfoViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val userInfoViewModelKind = Kind.Factory
        val userInfoViewModelList = emptyList<KClass<*>>()
        val userInfoViewModelDefinition = BeanDefinition<UserInfoViewModel>(userInfoViewModelQualifier,
                UserInfoViewModel::class, null, userInfoViewModelFunction, userInfoViewModelKind, userInfoViewModelList)
        val userInfoViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.UserInfoViewModel>(userInfoViewModelDefinition)
        // After this line the module maps UserInfoViewModel's key to its own factory. A later
        // block indexing the same class with the same null qualifier and root scope would target
        // this same key.
        module.indexPrimaryType(userInfoViewModelFactory)
        KoinDefinition(module, userInfoViewModelFactory)
        // HomeShopModel is named without the ViewModel suffix but goes through the identical
        // sequence. The name has no effect here, because only the class literal and the type
        // argument reach Koin.
        val homeShopModelFunction = homeShopModelCreator
        val homeShopModelQualifier = ScopeRegistry.rootScopeQualifier
        val homeShopModelKind = Kind.Factory
        val homeShopModelList = emptyList<KClass<*>>()
        val homeShopModelDefinition = BeanDefinition<HomeShopModel>(homeShopModelQualifier,
                HomeShopModel::class, null, homeShopModelFunction, homeShopModelKind, homeShopModelList)
        val homeShopModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.HomeShopModel>(homeShopModelDefinition)
        // HomeShopModel is indexed under its own class, separately from HomeManagerModel below.
        // Requesting one never yields the other, even though both are unqualified root-scope
        // factories.
        module.indexPrimaryType(homeShopModelFactory)
        KoinDefinition(module, homeShopModelFactory)
        // HomeManagerModel follows the same steps. Because every block is self-contained, its
        // position between HomeShopModel and MainViewModel has no bearing on how it is resolved.
        val homeManagerModelFunction = homeManagerModelCreator
        val homeManagerModelQualifier = ScopeRegistry.rootScopeQualifier
        val homeManagerModelKind = Kind.Factory
        val homeManagerModelList = emptyList<KClass<*>>()
        val homeManagerModelDefinition = BeanDefinition<HomeManagerModel>(homeManagerModelQualifier,
                HomeManagerModel::class, null, homeManagerModelFunction, homeManagerModelKind, homeManagerModelList)
        val homeManagerModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.HomeManagerModel>(homeManagerModelDefinition)
        module.indexPrimaryType(homeManagerModelFactory)
        KoinDefinition(module, homeManagerModelFactory)
        // MainViewModel is registered without a named qualifier, so it is the only MainViewModel
        // definition this module offers in the root scope.
        val mainViewModelFunction = mainViewModelCreator
        val mainViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val mainViewModelKind = Kind.Factory
        val mainViewModelList = emptyList<KClass<*>>()
        val mainViewModelDefinition = BeanDefinition<MainViewModel>(mainViewModelQualifier,
                MainViewModel::class, null, mainViewModelFunction, mainViewModelKind, mainViewModelList)
        val mainViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.MainViewModel>(mainViewModelDefinition)
        // Once indexed, requesting MainViewModel calls mainViewModelCreator through the
        // FactoryInstanceFactory built on the line above.
        module.indexPrimaryType(mainViewModelFactory)
        KoinDefinition(module, mainViewModelFactory)
        // LoginViewModel gets a fresh instance at the Koin level on every request, because of
        // Kind.Factory. Any state it holds lasts only as long as the object that requested it
        // keeps it.
        val loginViewModelFunction = loginViewModelCreator
        val loginViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val loginViewModelKind = Kind.Factory
        val loginViewModelList = emptyList<KClass<*>>()
        val loginViewModelDefinition = BeanDefinition<LoginViewModel>(loginViewModelQualifier,
                LoginViewModel::class, null, loginViewModelFunction, loginViewModelKind, loginViewModelList)
        val loginViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.LoginViewModel>(loginViewModelDefinition)
        module.indexPrimaryType(loginViewModelFactory)
        KoinDefinition(module, loginViewModelFactory)
        // InitViewModel follows the same steps. Registration only stores the creator; nothing is
        // constructed at this point, and construction waits until the first request.
        val initViewModelFunction = initViewModelCreator
        val initViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val initViewModelKind = Kind.Factory
        val initViewModelList = emptyList<KClass<*>>()
        val initViewModelDefinition = BeanDefinition<InitViewModel>(initViewModelQualifier,
                InitViewModel::class, null, initViewModelFunction, initViewModelKind, initViewModelList)
        val initViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.InitViewModel>(initViewModelDefinition)
        module.indexPrimaryType(initViewModelFactory)
        KoinDefinition(module, initViewModelFactory)
        // PersonManageViewModel is registered separately from PersonViewModel further down. The
        // two get distinct keys because their class literals differ.
        val personManageViewModelFunction = personManageViewModelCreator
        val personManageViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val personManageViewModelKind = Kind.Factory
        val personManageViewModelList = emptyList<KClass<*>>()
        // The argument list is wrapped onto extra lines only because of its length. The order of
        // scope, class, qualifier, creator, kind and secondary types matches every other block.
        val personManageViewModelDefinition = BeanDefinition<PersonManageViewModel>(personManageViewModelQualifier,
                PersonManageViewModel::class, null, personManageViewModelFunction, personManageViewModelKind,
                personManageViewModelList)
        val personManageViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.PersonManageViewModel>(personManageViewModelDefinition)
        module.indexPrimaryType(personManageViewModelFactory)
        KoinDefinition(module, personManageViewModelFactory)
        // CommentListViewModel is registered here, and OrderNeedCommentListViewModel and
        // GoCommentViewModel are registered in their own blocks. None of the three can be resolved
        // through another's key.
        val commentListViewModelFunction = commentListViewModelCreator
        val commentListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val commentListViewModelKind = Kind.Factory
        val commentListViewModelList = emptyList<KClass<*>>()
        val commentListViewModelDefinition = BeanDefinition<CommentListViewModel>(commentListViewModelQualifier,
                CommentListViewModel::class, null, commentListViewModelFunction, commentListViewModelKind,
                commentListViewModelList)
        val commentListViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.CommentListViewModel>(commentListViewModelDefinition)
        module.indexPrimaryType(commentListViewModelFactory)
        KoinDefinition(module, commentListViewModelFactory)
        // OrderNeedCommentListViewModel uses the same root scope qualifier and factory kind. Only
        // its creator and class literal set it apart.
        val orderNeedCommentListViewModelFunction = orderNeedCommentListViewModelCreator
        val orderNeedCommentListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val orderNeedCommentListViewModelKind = Kind.Factory
        val orderNeedCommentListViewModelList = emptyList<KClass<*>>()
        // The long type name pushes the BeanDefinition call onto the next line. The arguments and
        // their order are unchanged.
        val orderNeedCommentListViewModelDefinition =
                BeanDefinition<OrderNeedCommentListViewModel>(orderNeedCommentListViewModelQualifier,
                OrderNeedCommentListViewModel::class, null, orderNeedCommentListViewModelFunction,
                orderNeedCommentListViewModelKind, orderNeedCommentListViewModelList)
        // The type argument is written fully qualified, but it names the same class as the import.
        // It must stay in step with the definition's type argument for the constructor call to
        // type-check.
        val orderNeedCommentListViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.OrderNeedCommentListViewModel>(orderNeedCommentListViewModelDefinition)
        module.indexPrimaryType(orderNeedCommentListViewModelFactory)
        KoinDefinition(module, orderNeedCommentListViewModelFactory)
        // PersonViewModel is indexed under a key distinct from PersonManageViewModel's. A request
        // for PersonViewModel never reaches personManageViewModelCreator.
        val personViewModelFunction = personViewModelCreator
        val personViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val personViewModelKind = Kind.Factory
        val personViewModelList = emptyList<KClass<*>>()
        val personViewModelDefinition = BeanDefinition<PersonViewModel>(personViewModelQualifier,
                PersonViewModel::class, null, personViewModelFunction, personViewModelKind, personViewModelList)
        val personViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.PersonViewModel>(personViewModelDefinition)
        module.indexPrimaryType(personViewModelFactory)
        KoinDefinition(module, personViewModelFactory)
        // CartViewModel and CartViewDkModel, the next block, are two separate registrations. Each
        // has its own creator and key, so changing one leaves the other's resolution as it is.
        val cartViewModelFunction = cartViewModelCreator
        val cartViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val cartViewModelKind = Kind.Factory
        val cartViewModelList = emptyList<KClass<*>>()
        // CartViewModel::class is passed in the same call line as the qualifier. The positional
        // order still matters: a swap of the null qualifier and the class literal would not
        // compile, since they have different types.
        val cartViewModelDefinition = BeanDefinition<CartViewModel>(cartViewModelQualifier, CartViewModel::class, null,
                cartViewModelFunction, cartViewModelKind, cartViewModelList)
        val cartViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.CartViewModel>(cartViewModelDefinition)
        module.indexPrimaryType(cartViewModelFactory)
        KoinDefinition(module, cartViewModelFactory)
        // CartViewDkModel follows the same steps. Its class literal is what distinguishes it from
        // CartViewModel in the module's mappings.
        val cartViewDkModelFunction = cartViewDkModelCreator
        val cartViewDkModelQualifier = ScopeRegistry.rootScopeQualifier
        val cartViewDkModelKind = Kind.Factory
        val cartViewDkModelList = emptyList<KClass<*>>()
        val cartViewDkModelDefinition = BeanDefinition<CartViewDkModel>(cartViewDkModelQualifier,
                CartViewDkModel::class, null, cartViewDkModelFunction, cartViewDkModelKind, cartViewDkModelList)
        val cartViewDkModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.CartViewDkModel>(cartViewDkModelDefinition)
        module.indexPrimaryType(cartViewDkModelFactory)
        KoinDefinition(module, cartViewDkModelFactory)
        // GoodsDetailViewModel is resolved per request like the others. Two detail screens open at
        // once would each hold their own instance unless something outside Koin shares one.
        val goodsDetailViewModelFunction = goodsDetailViewModelCreator
        val goodsDetailViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goodsDetailViewModelKind = Kind.Factory
        val goodsDetailViewModelList = emptyList<KClass<*>>()
        // The line break after the assignment is only layout. The definition is built exactly as
        // in the shorter blocks.
        val goodsDetailViewModelDefinition =
                BeanDefinition<GoodsDetailViewModel>(goodsDetailViewModelQualifier, GoodsDetailViewModel::class, null,
                goodsDetailViewModelFunction, goodsDetailViewModelKind, goodsDetailViewModelList)
        val goodsDetailViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoodsDetailViewModel>(goodsDetailViewModelDefinition)
        module.indexPrimaryType(goodsDetailViewModelFactory)
        KoinDefinition(module, goodsDetailViewModelFactory)
        // GoodsCateViewModel and GoodsCateAllViewModel are registered under different keys, so a
        // request for one always goes to its own creator.
        val goodsCateViewModelFunction = goodsCateViewModelCreator
        val goodsCateViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goodsCateViewModelKind = Kind.Factory
        val goodsCateViewModelList = emptyList<KClass<*>>()
        val goodsCateViewModelDefinition = BeanDefinition<GoodsCateViewModel>(goodsCateViewModelQualifier,
                GoodsCateViewModel::class, null, goodsCateViewModelFunction, goodsCateViewModelKind, goodsCateViewModelList)
        val goodsCateViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoodsCateViewModel>(goodsCateViewModelDefinition)
        module.indexPrimaryType(goodsCateViewModelFactory)
        KoinDefinition(module, goodsCateViewModelFactory)
        // GoodsCateAllViewModel follows the same steps, so the only way to change how it is built
        // is through goodsCateAllViewModelCreator.
        val goodsCateAllViewModelFunction = goodsCateAllViewModelCreator
        val goodsCateAllViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goodsCateAllViewModelKind = Kind.Factory
        val goodsCateAllViewModelList = emptyList<KClass<*>>()
        val goodsCateAllViewModelDefinition = BeanDefinition<GoodsCateAllViewModel>(goodsCateAllViewModelQualifier,
                GoodsCateAllViewModel::class, null, goodsCateAllViewModelFunction, goodsCateAllViewModelKind,
                goodsCateAllViewModelList)
        // The factory wraps goodsCateAllViewModelDefinition from the statement above, and indexing
        // comes next. Reversing those two would not compile, because the factory is needed first.
        val goodsCateAllViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoodsCateAllViewModel>(goodsCateAllViewModelDefinition)
        module.indexPrimaryType(goodsCateAllViewModelFactory)
        KoinDefinition(module, goodsCateAllViewModelFactory)
        // GoodsSearchViewModel is a root-scope factory with no name. Code that needs it must
        // request exactly this class.
        val goodsSearchViewModelFunction = goodsSearchViewModelCreator
        val goodsSearchViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goodsSearchViewModelKind = Kind.Factory
        val goodsSearchViewModelList = emptyList<KClass<*>>()
        val goodsSearchViewModelDefinition = BeanDefinition<GoodsSearchViewModel>(goodsSearchViewModelQualifier,
                GoodsSearchViewModel::class, null, goodsSearchViewModelFunction, goodsSearchViewModelKind,
                goodsSearchViewModelList)
        val goodsSearchViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoodsSearchViewModel>(goodsSearchViewModelDefinition)
        module.indexPrimaryType(goodsSearchViewModelFactory)
        KoinDefinition(module, goodsSearchViewModelFactory)
        // With empty secondary types, a request for BaseGoodsListViewModel returns only what
        // baseGoodsListViewModelCreator builds. Any other registered class reaches callers only
        // through its own key.
        val baseGoodsListViewModelFunction = baseGoodsListViewModelCreator
        val baseGoodsListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val baseGoodsListViewModelKind = Kind.Factory
        val baseGoodsListViewModelList = emptyList<KClass<*>>()
        val baseGoodsListViewModelDefinition = BeanDefinition<BaseGoodsListViewModel>(baseGoodsListViewModelQualifier,
                BaseGoodsListViewModel::class, null, baseGoodsListViewModelFunction, baseGoodsListViewModelKind,
                baseGoodsListViewModelList)
        val baseGoodsListViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.BaseGoodsListViewModel>(baseGoodsListViewModelDefinition)
        module.indexPrimaryType(baseGoodsListViewModelFactory)
        KoinDefinition(module, baseGoodsListViewModelFactory)
        // GoodsListDkViewModel has its own key and creator. It is not found through
        // BaseGoodsListViewModel's key, because no secondary types are declared on either side.
        val goodsListDkViewModelFunction = goodsListDkViewModelCreator
        val goodsListDkViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goodsListDkViewModelKind = Kind.Factory
        val goodsListDkViewModelList = emptyList<KClass<*>>()
        val goodsListDkViewModelDefinition =
                BeanDefinition<GoodsListDkViewModel>(goodsListDkViewModelQualifier, GoodsListDkViewModel::class, null,
                goodsListDkViewModelFunction, goodsListDkViewModelKind, goodsListDkViewModelList)
        val goodsListDkViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoodsListDkViewModel>(goodsListDkViewModelDefinition)
        module.indexPrimaryType(goodsListDkViewModelFactory)
        KoinDefinition(module, goodsListDkViewModelFactory)
        // FhOrderViewModel follows the same steps. The order-related view models below are each
        // separate entries in the module, with no shared state created here.
        val fhOrderViewModelFunction = fhOrderViewModelCreator
        val fhOrderViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val fhOrderViewModelKind = Kind.Factory
        val fhOrderViewModelList = emptyList<KClass<*>>()
        val fhOrderViewModelDefinition = BeanDefinition<FhOrderViewModel>(fhOrderViewModelQualifier,
                FhOrderViewModel::class, null, fhOrderViewModelFunction, fhOrderViewModelKind, fhOrderViewModelList)
        val fhOrderViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.FhOrderViewModel>(fhOrderViewModelDefinition)
        module.indexPrimaryType(fhOrderViewModelFactory)
        KoinDefinition(module, fhOrderViewModelFactory)
        // ConfirmOrderViewModel gets a new instance at the Koin level per request. A value set on
        // one instance is not visible to another one resolved later.
        val confirmOrderViewModelFunction = confirmOrderViewModelCreator
        val confirmOrderViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val confirmOrderViewModelKind = Kind.Factory
        val confirmOrderViewModelList = emptyList<KClass<*>>()
        val confirmOrderViewModelDefinition = BeanDefinition<ConfirmOrderViewModel>(confirmOrderViewModelQualifier,
                ConfirmOrderViewModel::class, null, confirmOrderViewModelFunction, confirmOrderViewModelKind,
                confirmOrderViewModelList)
        val confirmOrderViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.ConfirmOrderViewModel>(confirmOrderViewModelDefinition)
        module.indexPrimaryType(confirmOrderViewModelFactory)
        KoinDefinition(module, confirmOrderViewModelFactory)
        // GoCommentViewModel is registered in the root scope with no named qualifier, matching the
        // other comment-related view models.
        val goCommentViewModelFunction = goCommentViewModelCreator
        val goCommentViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val goCommentViewModelKind = Kind.Factory
        val goCommentViewModelList = emptyList<KClass<*>>()
        val goCommentViewModelDefinition = BeanDefinition<GoCommentViewModel>(goCommentViewModelQualifier,
                GoCommentViewModel::class, null, goCommentViewModelFunction, goCommentViewModelKind, goCommentViewModelList)
        val goCommentViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.GoCommentViewModel>(goCommentViewModelDefinition)
        module.indexPrimaryType(goCommentViewModelFactory)
        KoinDefinition(module, goCommentViewModelFactory)
        // OrderDetailViewModel follows the same steps, and its key is built from
        // OrderDetailViewModel::class alone together with the root scope qualifier.
        val orderDetailViewModelFunction = orderDetailViewModelCreator
        val orderDetailViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val orderDetailViewModelKind = Kind.Factory
        val orderDetailViewModelList = emptyList<KClass<*>>()
        val orderDetailViewModelDefinition = BeanDefinition<OrderDetailViewModel>(orderDetailViewModelQualifier,
                OrderDetailViewModel::class, null, orderDetailViewModelFunction, orderDetailViewModelKind,
                orderDetailViewModelList)
        val orderDetailViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.OrderDetailViewModel>(orderDetailViewModelDefinition)
        module.indexPrimaryType(orderDetailViewModelFactory)
        KoinDefinition(module, orderDetailViewModelFactory)
        // OrderToPayViewModel is a separate entry from OrderDetailViewModel and
        // OrderListViewModel. Each keeps its own creator.
        val orderToPayViewModelFunction = orderToPayViewModelCreator
        val orderToPayViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val orderToPayViewModelKind = Kind.Factory
        val orderToPayViewModelList = emptyList<KClass<*>>()
        val orderToPayViewModelDefinition = BeanDefinition<OrderToPayViewModel>(orderToPayViewModelQualifier,
                OrderToPayViewModel::class, null, orderToPayViewModelFunction, orderToPayViewModelKind,
                orderToPayViewModelList)
        val orderToPayViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.OrderToPayViewModel>(orderToPayViewModelDefinition)
        module.indexPrimaryType(orderToPayViewModelFactory)
        KoinDefinition(module, orderToPayViewModelFactory)
        // In this block the creator is held in a local named with a Factory suffix. The Koin
        // instance factory therefore takes the InstanceFactory suffix. Keep the two apart when
        // editing: the first goes into BeanDefinition, and the second is what gets indexed.
        val orderListViewModelFactory = orderListViewModelCreator
        val orderListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val orderListViewModelKind = Kind.Factory
        val orderListViewModelList = emptyList<KClass<*>>()
        val orderListViewModelDefinition = BeanDefinition<OrderListViewModel>(orderListViewModelQualifier,
                OrderListViewModel::class, null, orderListViewModelFactory, orderListViewModelKind, orderListViewModelList)
        // This is the FactoryInstanceFactory, built from the definition. Passing
        // orderListViewModelFactory here instead would not compile, because that local holds the
        // creator and not a definition.
        val orderListViewModelInstanceFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.OrderListViewModel>(orderListViewModelDefinition)
        // The instance factory, not the creator, is indexed. This follows the same rule as every
        // other block, despite the different local names.
        module.indexPrimaryType(orderListViewModelInstanceFactory)
        KoinDefinition(module, orderListViewModelInstanceFactory)
        // ZcListViewModel uses the same naming as OrderListViewModel: the creator is held in
        // zcListViewModelFactory, and the Koin holder is the InstanceFactory local.
        val zcListViewModelFactory = zcListViewModelCreator
        val zcListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val zcListViewModelKind = Kind.Factory
        val zcListViewModelList = emptyList<KClass<*>>()
        val zcListViewModelDefinition = BeanDefinition<ZcListViewModel>(zcListViewModelQualifier,
                ZcListViewModel::class, null, zcListViewModelFactory, zcListViewModelKind, zcListViewModelList)
        // The holder wraps the definition built just above, so a request for ZcListViewModel ends
        // up calling zcListViewModelCreator.
        val zcListViewModelInstanceFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.ZcListViewModel>(zcListViewModelDefinition)
        module.indexPrimaryType(zcListViewModelInstanceFactory)
        KoinDefinition(module, zcListViewModelInstanceFactory)
        // CqDetailModel keeps the Function suffix for its creator but uses InstanceFactory for the
        // holder. Both naming styles in this method lead to the same registration.
        val cqDetailModelFunction = cqDetailModelCreator
        val cqDetailModelQualifier = ScopeRegistry.rootScopeQualifier
        val cqDetailModelKind = Kind.Factory
        val cqDetailModelList = emptyList<KClass<*>>()
        val cqDetailModelDefinition = BeanDefinition<CqDetailModel>(cqDetailModelQualifier, CqDetailModel::class, null,
                cqDetailModelFunction, cqDetailModelKind, cqDetailModelList)
        // The type argument names the same CqDetailModel as the definition. The two must agree for
        // the constructor call to type-check.
        val cqDetailModelInstanceFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.CqDetailModel>(cqDetailModelDefinition)
        module.indexPrimaryType(cqDetailModelInstanceFactory)
        KoinDefinition(module, cqDetailModelInstanceFactory)
        // HomeViewModel is registered separately from HomeShopModel and HomeManagerModel. Each of
        // the three has a distinct key in the module.
        val homeViewModelFunction = homeViewModelCreator
        val homeViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val homeViewModelKind = Kind.Factory
        val homeViewModelList = emptyList<KClass<*>>()
        val homeViewModelDefinition = BeanDefinition<HomeViewModel>(homeViewModelQualifier,
                HomeViewModel::class, null, homeViewModelFunction, homeViewModelKind, homeViewModelList)
        val homeViewModelInstanceFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.HomeViewModel>(homeViewModelDefinition)
        module.indexPrimaryType(homeViewModelInstanceFactory)
        KoinDefinition(module, homeViewModelInstanceFactory)
        // JsfxViewModel is imported from com.valvoza.module.wzsp.viewmodel rather than this app's
        // viewmodel package. It is still registered in the same root scope, as a factory with no
        // qualifier, like every other block.
        val jsfxViewModelFunction = jsfxViewModelCreator
        val jsfxViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val jsfxViewModelKind = Kind.Factory
        val jsfxViewModelList = emptyList<KClass<*>>()
        val jsfxViewModelDefinition = BeanDefinition<JsfxViewModel>(jsfxViewModelQualifier, JsfxViewModel::class, null,
                jsfxViewModelFunction, jsfxViewModelKind, jsfxViewModelList)
        // The fully qualified type argument uses the wzsp package. It has to match the imported
        // JsfxViewModel, or it would name a different class from the definition.
        val jsfxViewModelInstanceFactory = FactoryInstanceFactory<com.valvoza.module.wzsp.viewmodel.JsfxViewModel>(jsfxViewModelDefinition)
        // Indexing puts JsfxViewModel into this module's mappings. From here on it resolves the
        // same way as the app's own view models.
        module.indexPrimaryType(jsfxViewModelInstanceFactory)
        KoinDefinition(module, jsfxViewModelInstanceFactory)
        // CqListViewModel again holds its creator in a Factory-suffixed local. The next lines pass
        // that local into BeanDefinition and index the InstanceFactory built from the result.
        val cqListViewModelFactory = cqListViewModelCreator
        val cqListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val cqListViewModelKind = Kind.Factory
        val cqListViewModelList = emptyList<KClass<*>>()
        val cqListViewModelDefinition = BeanDefinition<CqListViewModel>(cqListViewModelQualifier,
                CqListViewModel::class, null, cqListViewModelFactory, cqListViewModelKind, cqListViewModelList)
        val cqListViewModelInstanceFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.CqListViewModel>(cqListViewModelDefinition)
        module.indexPrimaryType(cqListViewModelInstanceFactory)
        KoinDefinition(module, cqListViewModelInstanceFactory)
        // AppShowWebViewModel follows the same steps. A new object is created for each request
        // handled by Koin.
        val appShowWebViewModelFunction = appShowWebViewModelCreator
        val appShowWebViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val appShowWebViewModelKind = Kind.Factory
        val appShowWebViewModelList = emptyList<KClass<*>>()
        val appShowWebViewModelDefinition = BeanDefinition<AppShowWebViewModel>(appShowWebViewModelQualifier,
                AppShowWebViewModel::class, null, appShowWebViewModelFunction, appShowWebViewModelKind,
                appShowWebViewModelList)
        val appShowWebViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.AppShowWebViewModel>(appShowWebViewModelDefinition)
        module.indexPrimaryType(appShowWebViewModelFactory)
        KoinDefinition(module, appShowWebViewModelFactory)
        // The creator for ZjDetailViewModel is held in zjDetailViewModelFactory. Only
        // zjDetailViewModelInstanceFactory, built two statements later, is indexed.
        val zjDetailViewModelFactory = zjDetailViewModelCreator
        val zjDetailViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val zjDetailViewModelKind = Kind.Factory
        val zjDetailViewModelList = emptyList<KClass<*>>()
        val zjDetailViewModelDefinition = BeanDefinition<ZjDetailViewModel>(zjDetailViewModelQualifier,
                ZjDetailViewModel::class, null, zjDetailViewModelFactory, zjDetailViewModelKind, zjDetailViewModelList)
        // The holder reads the creator from zjDetailViewModelDefinition when an instance is
        // requested, not at registration time.
        val zjDetailViewModelInstanceFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.ZjDetailViewModel>(zjDetailViewModelDefinition)
        module.indexPrimaryType(zjDetailViewModelInstanceFactory)
        KoinDefinition(module, zjDetailViewModelInstanceFactory)
        // ZjDetailListViewModel is separate from ZjDetailViewModel. Their class literals differ,
        // so their keys never collide.
        val zjDetailListViewModelFunction = zjDetailListViewModelCreator
        val zjDetailListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val zjDetailListViewModelKind = Kind.Factory
        val zjDetailListViewModelList = emptyList<KClass<*>>()
        val zjDetailListViewModelDefinition = BeanDefinition<ZjDetailListViewModel>(zjDetailListViewModelQualifier,
                ZjDetailListViewModel::class, null, zjDetailListViewModelFunction, zjDetailListViewModelKind,
                zjDetailListViewModelList)
        val zjDetailListViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.ZjDetailListViewModel>(zjDetailListViewModelDefinition)
        module.indexPrimaryType(zjDetailListViewModelFactory)
        KoinDefinition(module, zjDetailListViewModelFactory)
        // AppMsgViewModel and AppMsgListViewModel, the next block, are two independent factories.
        // Neither instance is handed to the other by this method.
        val appMsgViewModelFunction = appMsgViewModelCreator
        val appMsgViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val appMsgViewModelKind = Kind.Factory
        val appMsgViewModelList = emptyList<KClass<*>>()
        val appMsgViewModelDefinition = BeanDefinition<AppMsgViewModel>(appMsgViewModelQualifier,
                AppMsgViewModel::class, null, appMsgViewModelFunction, appMsgViewModelKind, appMsgViewModelList)
        val appMsgViewModelFactory = FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.AppMsgViewModel>(appMsgViewModelDefinition)
        module.indexPrimaryType(appMsgViewModelFactory)
        KoinDefinition(module, appMsgViewModelFactory)
        // AppMsgListViewModel is the last definition added. Because every block is self-contained,
        // a new view model can be registered by appending another block of the same shape here.
        val appMsgListViewModelFunction = appMsgListViewModelCreator
        val appMsgListViewModelQualifier = ScopeRegistry.rootScopeQualifier
        val appMsgListViewModelKind = Kind.Factory
        val appMsgListViewModelList = emptyList<KClass<*>>()
        val appMsgListViewModelDefinition = BeanDefinition<AppMsgListViewModel>(appMsgListViewModelQualifier,
                AppMsgListViewModel::class, null, appMsgListViewModelFunction, appMsgListViewModelKind,
                appMsgListViewModelList)
        val appMsgListViewModelFactory =
                FactoryInstanceFactory<com.valvoza.bbsc.viewmodel.AppMsgListViewModel>(appMsgListViewModelDefinition)
        // After this final indexing, invoke returns. The module then holds one unqualified
        // root-scope factory per class, as set up in each block above.
        module.indexPrimaryType(appMsgListViewModelFactory)
        KoinDefinition(module, appMsgListViewModelFactory)
    }
}
