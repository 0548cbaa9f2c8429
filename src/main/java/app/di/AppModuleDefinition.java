/*
 * Builds the app's Koin module. invoke receives the Module under construction and registers one
 * definition per type: singletons first, then factory definitions. Each registration wraps a
 * provider lambda in a Provider definition keyed by class, no name qualifier and
 * KoinInstance.defaultQualifier; the lambda is a Function2 taking the resolving Scope and its
 * parameters. Singletons go through SingleProviderFactory.createSingle and are queued as eager
 * instances when the module is created at start, except RawDataManager and BillingManager, which
 * are queued unconditionally. Factories are stored with module.saveMapping, wrapped in
 * FactoryProvider, and the manager providers resolve their dependencies by type from definitions
 * registered here.
 */
package app.di;

import app.di3.FactoryProvider;
import app.di3.SingleInstanceProvider;
import app.di4.KoinInstance;
import app.displaydata.DisplayDataManager;
import app.rawdata.RawDataManager;
import com.kk.grow.motivation.ui.motivations.MotivationsViewModel;
import app.motivation.ui.CategoryRepository;
import app.motivation.ui.PremiumReminder;
import app.motivation.ui.PremiumReminderState;
import app.motivation.ui.ValueHolder;
import app.notify.AlarmScheduler;
import app.premium.paywall.PaywallBaseViewModel;
import app.premium.paywall.PaywallViewModel;
import app.base.ExtraBase;
import app.viewmodel.PlanViewModel;
import app.ui.delay.OnBoardingIntroductionViewModel;
import app.ui.settings.ReminderViewModel;
import app.editcategory.EditCategoryViewModel;
import app.ui.deletedialog.DeleteCategoryViewModel;
import app.category.ui2.CategoryListViewModel;
import app.motivation.addnew.AddNewMotivationViewModel;
import app.inset.NameEditViewModel;
import app.ui.theme.FontViewModel;
import app.rate.RateViewModel;
import app.tutorial.TutorialViewModel;
import app.background.BackgroundViewModel;
import app.notifysettings.NotifySettingsViewModel;
import app.about.AboutViewModel;
import ui.maintutorial.MainTutorialViewModel;
import ui.tutorialstep1.TutorialStep1ViewModel;
import ui.apptheme.AppThemeViewModel;
import ui.animation.OnBoardingStep5ViewModel;
import ui.dialog.category.EditorViewModel;
import ui.my_motivations.MyMotivationsViewModel;
import ui.onboarding.select_gender.GenderSelectViewModel;
import onboarding.OnBoardingSelectCategoryViewModel;
import onboarding2.OnBoardingSetUserNameViewModel;
import categories.CategoryViewModel;
import customcategory.ui.CustomCategoryViewModel;
import menu.MenuViewModel;
import language.LanguageViewModel;
import subscriptions.SubscriptionViewModel;
import search.PersonalInformationViewModel;
import tutorial.FontTutorialViewModel;
import motivation.themes.MotivationThemesViewModel;
import billing.BillingManager;
import billing.network.PurchaseVerifier;
import preferences.AppPrefs;
import purchase.PurchaseViewModel;
import decryption.Decryptor;
import com.kk.grow.motivation.billing.db.SkuDatabase;
import com.kk.grow.motivation.motivations.display_data.custom_category.CustomCategoryDatabase;
import com.kk.grow.motivation.motivations.display_data.favorite_motivations.FavoriteMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.history_motivations.HistoryMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.my_motivations.MyMotivationsDatabase;
import com.kk.grow.motivation.motivations.display_data.selected_motivations_index.SelectedCategoryMotivationIndexDatabase;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_category.RawCategoriesDatabase;
import com.kk.grow.motivation.motivations.raw_data.raw_data_db.raw_motivation.RawMotivationsDatabase;
import org.koin.core.definition.Kind;
import callbacks.Provider;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.instance.SingleInstanceFactory;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Kotlin lambda object of arity one whose only job is invoke. AppModules passes the shared
 * INSTANCE to the module DSL, which runs invoke against the new Module when appModule is built.
 */
public final class AppModuleDefinition extends Lambda implements Function1 {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        super(1);
    }

    @Override
    public Object invoke(Object moduleObj) {
        // The DSL hands in the Module being declared as the lambda's receiver; any other argument
        // fails on this cast with ClassCastException.
        Module module = (Module) moduleObj;
        // Rejects a null receiver up front. "$this$module" is only the Kotlin receiver name used
        // in the exception message, as "$this$single" and "it" are in the provider lambdas.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        
        // AppPrefs singleton built by SecurePreferencesProvider. RawDataManagerProvider and
        // DisplayDataManagerProvider both fetch it by type, so the two managers get the same
        // AppPrefs instance.
        app.di.SecurePreferencesProvider securePreferencesProvider = app.di.SecurePreferencesProvider.INSTANCE;
        // Kind.Singleton is recorded on the definition. The single-instance behaviour comes from
        // the SingleInstanceFactory returned by createSingle, Koin's factory that builds the value
        // once and then hands back the cached one.
        Kind appPrefsKind = Kind.Singleton;
        // Every registration in this method uses KoinInstance.defaultQualifier, passing it both
        // into the Provider and as the scope-qualifier argument of indexKey, so the stored key and
        // the definition agree.
        Qualifier appPrefsQualifier = KoinInstance.defaultQualifier;
        // The Kotlin class given here, not the lambda's runtime result, is the primary type that
        // lookups match. A caller asking for a subclass or interface of AppPrefs does not reach
        // this entry.
        Provider appPrefsDefinition = new Provider(appPrefsQualifier, Reflection.getOrCreateKotlinClass(AppPrefs.class), securePreferencesProvider, appPrefsKind);
        // indexKey joins the primary type, name qualifier and scope qualifier into the lookup
        // string. With the name left null, an unnamed scope.get(AppPrefs, null, null) call like
        // those in the manager providers lands on this key.
        SingleInstanceFactory appPrefsInstance = SingleProviderFactory.createSingle(appPrefsDefinition, module, BeanDefinitionKt.indexKey(appPrefsDefinition.primaryType, null, appPrefsQualifier), false);
        // AppModules builds the module with createdAtStart false, so this test fails. AppPrefs is
        // then created on its first lookup, which happens at startup anyway because the eager
        // RawDataManager resolves it.
        if (module.get_createdAtStart()) module.getEagerInstances().add(appPrefsInstance);

        
        // SkuDatabase singleton following the same four steps; with the eager test failing, it is
        // opened on its first lookup by type rather than at Koin startup.
        SkuDatabaseProvider skuDatabaseProvider = SkuDatabaseProvider.INSTANCE;
        Kind skuDatabaseKind = Kind.Singleton;
        Qualifier skuDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider skuDatabaseDefinition = new Provider(skuDatabaseQualifier, Reflection.getOrCreateKotlinClass(SkuDatabase.class), skuDatabaseProvider, skuDatabaseKind);
        SingleInstanceFactory skuDatabaseInstance = SingleProviderFactory.createSingle(skuDatabaseDefinition, module, BeanDefinitionKt.indexKey(skuDatabaseDefinition.primaryType, null, skuDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(skuDatabaseInstance);

        
        // SelectedCategoryMotivationIndexDatabase singleton. DisplayDataManagerProvider resolves
        // it and passes its selectedCategoryMotivationIndexDao, not the database, to
        // DisplayDataManager as the fourth argument.
        SelectedCategoryIndexDatabaseProvider selectedCategoryIndexDatabaseProvider = SelectedCategoryIndexDatabaseProvider.INSTANCE;
        Kind selectedIndexDatabaseKind = Kind.Singleton;
        Qualifier selectedIndexDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider selectedIndexDatabaseDefinition = new Provider(selectedIndexDatabaseQualifier, Reflection.getOrCreateKotlinClass(SelectedCategoryMotivationIndexDatabase.class), selectedCategoryIndexDatabaseProvider, selectedIndexDatabaseKind);
        SingleInstanceFactory selectedIndexDatabaseInstance = SingleProviderFactory.createSingle(selectedIndexDatabaseDefinition, module, BeanDefinitionKt.indexKey(selectedIndexDatabaseDefinition.primaryType, null, selectedIndexDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(selectedIndexDatabaseInstance);

        
        // HistoryMotivationsDatabase singleton. DisplayDataManagerProvider does not resolve it,
        // unlike the four display databases whose DAOs it passes on.
        HistoryDatabaseProvider historyDatabaseProvider = HistoryDatabaseProvider.INSTANCE;
        Kind historyDatabaseKind = Kind.Singleton;
        Qualifier historyDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider historyDatabaseDefinition = new Provider(historyDatabaseQualifier, Reflection.getOrCreateKotlinClass(HistoryMotivationsDatabase.class), historyDatabaseProvider, historyDatabaseKind);
        SingleInstanceFactory historyDatabaseInstance = SingleProviderFactory.createSingle(historyDatabaseDefinition, module, BeanDefinitionKt.indexKey(historyDatabaseDefinition.primaryType, null, historyDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(historyDatabaseInstance);

        
        // CustomCategoryDatabase singleton; its customCategoryDao is the fifth constructor
        // argument of DisplayDataManager.
        CustomCategoryDatabaseProvider customCategoryDatabaseProvider = CustomCategoryDatabaseProvider.INSTANCE;
        Kind customCategoryDatabaseKind = Kind.Singleton;
        Qualifier customCategoryDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider customCategoryDatabaseDefinition = new Provider(customCategoryDatabaseQualifier, Reflection.getOrCreateKotlinClass(CustomCategoryDatabase.class), customCategoryDatabaseProvider, customCategoryDatabaseKind);
        SingleInstanceFactory customCategoryDatabaseInstance = SingleProviderFactory.createSingle(customCategoryDatabaseDefinition, module, BeanDefinitionKt.indexKey(customCategoryDatabaseDefinition.primaryType, null, customCategoryDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(customCategoryDatabaseInstance);

        
        // FavoriteMotivationsDatabase singleton; its favoriteMotivationsDao is
        // DisplayDataManager's sixth argument.
        FavoriteMotivationsDatabaseProvider favoriteMotivationsDatabaseProvider = FavoriteMotivationsDatabaseProvider.INSTANCE;
        Kind favoriteDatabaseKind = Kind.Singleton;
        Qualifier favoriteDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider favoriteDatabaseDefinition = new Provider(favoriteDatabaseQualifier, Reflection.getOrCreateKotlinClass(FavoriteMotivationsDatabase.class), favoriteMotivationsDatabaseProvider, favoriteDatabaseKind);
        SingleInstanceFactory favoriteDatabaseInstance = SingleProviderFactory.createSingle(favoriteDatabaseDefinition, module, BeanDefinitionKt.indexKey(favoriteDatabaseDefinition.primaryType, null, favoriteDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(favoriteDatabaseInstance);

        
        // MyMotivationsDatabase singleton; its myMotivationsDao is DisplayDataManager's seventh
        // argument, just before AlarmScheduler.
        MyMotivationsDatabaseProvider myMotivationsDatabaseProvider = MyMotivationsDatabaseProvider.INSTANCE;
        Kind myMotivationsDatabaseKind = Kind.Singleton;
        Qualifier myMotivationsDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider myMotivationsDatabaseDefinition = new Provider(myMotivationsDatabaseQualifier, Reflection.getOrCreateKotlinClass(MyMotivationsDatabase.class), myMotivationsDatabaseProvider, myMotivationsDatabaseKind);
        SingleInstanceFactory myMotivationsDatabaseInstance = SingleProviderFactory.createSingle(myMotivationsDatabaseDefinition, module, BeanDefinitionKt.indexKey(myMotivationsDatabaseDefinition.primaryType, null, myMotivationsDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(myMotivationsDatabaseInstance);

        
        // Bound under RawMotivationsDatabase although the lambda is
        // PreloadedMotivationsDatabaseProvider. RawDataManagerProvider looks it up by the bound
        // class and passes its motivationDao to RawDataManager.
        PreloadedMotivationsDatabaseProvider preloadedMotivationsDatabaseProvider = PreloadedMotivationsDatabaseProvider.INSTANCE;
        Kind rawMotivationsDatabaseKind = Kind.Singleton;
        Qualifier rawMotivationsDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider rawMotivationsDatabaseDefinition = new Provider(rawMotivationsDatabaseQualifier, Reflection.getOrCreateKotlinClass(RawMotivationsDatabase.class), preloadedMotivationsDatabaseProvider, rawMotivationsDatabaseKind);
        SingleInstanceFactory rawMotivationsDatabaseInstance = SingleProviderFactory.createSingle(rawMotivationsDatabaseDefinition, module, BeanDefinitionKt.indexKey(rawMotivationsDatabaseDefinition.primaryType, null, rawMotivationsDatabaseQualifier), false);
        // This conditional adds nothing, but the database is still opened at startup, because the
        // eagerly queued RawDataManager resolves it.
        if (module.get_createdAtStart()) module.getEagerInstances().add(rawMotivationsDatabaseInstance);

        
        // Bound under RawCategoriesDatabase and supplied by PreloadedCategoriesDatabaseProvider;
        // RawDataManagerProvider passes its categoryDao as RawDataManager's last argument.
        PreloadedCategoriesDatabaseProvider preloadedCategoriesDatabaseProvider = PreloadedCategoriesDatabaseProvider.INSTANCE;
        Kind rawCategoriesDatabaseKind = Kind.Singleton;
        Qualifier rawCategoriesDatabaseQualifier = KoinInstance.defaultQualifier;
        Provider rawCategoriesDatabaseDefinition = new Provider(rawCategoriesDatabaseQualifier, Reflection.getOrCreateKotlinClass(RawCategoriesDatabase.class), preloadedCategoriesDatabaseProvider, rawCategoriesDatabaseKind);
        SingleInstanceFactory rawCategoriesDatabaseInstance = SingleProviderFactory.createSingle(rawCategoriesDatabaseDefinition, module, BeanDefinitionKt.indexKey(rawCategoriesDatabaseDefinition.primaryType, null, rawCategoriesDatabaseQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(rawCategoriesDatabaseInstance);

        
        // PremiumReminder singleton. PremiumReminderState below is a separate class with its own
        // provider and key, so each resolves through its own definition.
        PremiumReminderProvider premiumReminderProvider = PremiumReminderProvider.INSTANCE;
        Kind premiumReminderKind = Kind.Singleton;
        Qualifier premiumReminderQualifier = KoinInstance.defaultQualifier;
        Provider premiumReminderDefinition = new Provider(premiumReminderQualifier, Reflection.getOrCreateKotlinClass(PremiumReminder.class), premiumReminderProvider, premiumReminderKind);
        SingleInstanceFactory premiumReminderInstance = SingleProviderFactory.createSingle(premiumReminderDefinition, module, BeanDefinitionKt.indexKey(premiumReminderDefinition.primaryType, null, premiumReminderQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(premiumReminderInstance);

        
        PremiumReminderStateProvider premiumReminderStateProvider = PremiumReminderStateProvider.INSTANCE;
        Kind premiumReminderStateKind = Kind.Singleton;
        Qualifier premiumReminderStateQualifier = KoinInstance.defaultQualifier;
        Provider premiumReminderStateDefinition = new Provider(premiumReminderStateQualifier, Reflection.getOrCreateKotlinClass(PremiumReminderState.class), premiumReminderStateProvider, premiumReminderStateKind);
        SingleInstanceFactory premiumReminderStateInstance = SingleProviderFactory.createSingle(premiumReminderStateDefinition, module, BeanDefinitionKt.indexKey(premiumReminderStateDefinition.primaryType, null, premiumReminderStateQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(premiumReminderStateInstance);

        
        // Decryptor singleton. It is RawDataManager's first constructor argument, so it is also
        // created at startup through the eager RawDataManager.
        DecryptorProvider decryptorProvider = DecryptorProvider.INSTANCE;
        Kind decryptorKind = Kind.Singleton;
        Qualifier decryptorQualifier = KoinInstance.defaultQualifier;
        Provider decryptorDefinition = new Provider(decryptorQualifier, Reflection.getOrCreateKotlinClass(Decryptor.class), decryptorProvider, decryptorKind);
        SingleInstanceFactory decryptorInstance = SingleProviderFactory.createSingle(decryptorDefinition, module, BeanDefinitionKt.indexKey(decryptorDefinition.primaryType, null, decryptorQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(decryptorInstance);

        
        // AlarmScheduler singleton; DisplayDataManagerProvider resolves it last, after the four
        // database DAOs.
        AlarmSchedulerProvider alarmSchedulerProvider = AlarmSchedulerProvider.INSTANCE;
        Kind alarmSchedulerKind = Kind.Singleton;
        Qualifier alarmSchedulerQualifier = KoinInstance.defaultQualifier;
        Provider alarmSchedulerDefinition = new Provider(alarmSchedulerQualifier, Reflection.getOrCreateKotlinClass(AlarmScheduler.class), alarmSchedulerProvider, alarmSchedulerKind);
        SingleInstanceFactory alarmSchedulerInstance = SingleProviderFactory.createSingle(alarmSchedulerDefinition, module, BeanDefinitionKt.indexKey(alarmSchedulerDefinition.primaryType, null, alarmSchedulerQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(alarmSchedulerInstance);

        
        // ValueHolder is bound here, built by ValueHolderProvider from the resolving scope's
        // context.
        ValueHolderProvider valueHolderProvider = ValueHolderProvider.INSTANCE;
        // As a singleton, ValueHolderProvider runs once and every lookup of ValueHolder gets that
        // one object, tied to the Android context Koin was started with.
        Kind valueHolderKind = Kind.Singleton;
        Qualifier valueHolderQualifier = KoinInstance.defaultQualifier;
        Provider valueHolderDefinition = new Provider(valueHolderQualifier, Reflection.getOrCreateKotlinClass(ValueHolder.class), valueHolderProvider, valueHolderKind);
        SingleInstanceFactory valueHolderInstance = SingleProviderFactory.createSingle(valueHolderDefinition, module, BeanDefinitionKt.indexKey(valueHolderDefinition.primaryType, null, valueHolderQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(valueHolderInstance);

        
        // CategoryRepository singleton. CategoryRepositoryProvider needs only the Android context,
        // so this entry resolves without any other definition in this module.
        CategoryRepositoryProvider categoryRepositoryProvider = CategoryRepositoryProvider.INSTANCE;
        Kind categoryRepositoryKind = Kind.Singleton;
        Qualifier categoryRepositoryQualifier = KoinInstance.defaultQualifier;
        Provider categoryRepositoryDefinition = new Provider(categoryRepositoryQualifier, Reflection.getOrCreateKotlinClass(CategoryRepository.class), categoryRepositoryProvider, categoryRepositoryKind);
        SingleInstanceFactory categoryRepositoryInstance = SingleProviderFactory.createSingle(categoryRepositoryDefinition, module, BeanDefinitionKt.indexKey(categoryRepositoryDefinition.primaryType, null, categoryRepositoryQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(categoryRepositoryInstance);

        
        // Bound as PurchaseVerifier. PurchaseVerifierProvider returns a NetworkRepositoryImpl,
        // so requests for PurchaseVerifier receive that implementation.
        PurchaseVerifierProvider purchaseVerifierProvider = PurchaseVerifierProvider.INSTANCE;
        // Lookups must ask for PurchaseVerifier. Only that class enters the key, so requesting the
        // implementation class by its own type finds nothing here.
        Kind purchaseVerifierKind = Kind.Singleton;
        Qualifier purchaseVerifierQualifier = KoinInstance.defaultQualifier;
        Provider purchaseVerifierDefinition = new Provider(purchaseVerifierQualifier, Reflection.getOrCreateKotlinClass(PurchaseVerifier.class), purchaseVerifierProvider, purchaseVerifierKind);
        SingleInstanceFactory purchaseVerifierInstance = SingleProviderFactory.createSingle(purchaseVerifierDefinition, module, BeanDefinitionKt.indexKey(purchaseVerifierDefinition.primaryType, null, purchaseVerifierQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(purchaseVerifierInstance);

        // RawDataManager singleton. Its provider resolves Decryptor, AppPrefs,
        // RawMotivationsDatabase and RawCategoriesDatabase, so those four definitions above must
        // stay registered for startup to succeed.
        RawDataManagerProvider rawDataManagerProvider = RawDataManagerProvider.INSTANCE;
        Kind rawDataManagerKind = Kind.Singleton;
        Qualifier rawDataManagerQualifier = KoinInstance.defaultQualifier;
        Provider rawDataManagerDefinition = new Provider(rawDataManagerQualifier, Reflection.getOrCreateKotlinClass(RawDataManager.class), rawDataManagerProvider, rawDataManagerKind);
        SingleInstanceFactory rawDataManagerInstance = SingleProviderFactory.createSingle(rawDataManagerDefinition, module, BeanDefinitionKt.indexKey(rawDataManagerDefinition.primaryType, null, rawDataManagerQualifier), false);
        // Queued eagerly with no createdAtStart test. RawDataManager, plus the Decryptor, AppPrefs
        // and raw databases it resolves, are built when Koin creates eager instances, even though
        // the module is not created at start.
        module.getEagerInstances().add(rawDataManagerInstance);

        // DisplayDataManager singleton, supplied by DisplayDataManagerProvider. It keeps the
        // usual eager check.
        DisplayDataManagerProvider displayDataManagerProvider = DisplayDataManagerProvider.INSTANCE;
        // DisplayDataManagerProvider resolves RawDataManager, so this singleton reuses the eagerly
        // built RawDataManager instead of making another.
        Kind displayDataManagerKind = Kind.Singleton;
        Qualifier displayDataManagerQualifier = KoinInstance.defaultQualifier;
        Provider displayDataManagerDefinition = new Provider(displayDataManagerQualifier, Reflection.getOrCreateKotlinClass(DisplayDataManager.class), displayDataManagerProvider, displayDataManagerKind);
        SingleInstanceFactory displayDataManagerInstance = SingleProviderFactory.createSingle(displayDataManagerDefinition, module, BeanDefinitionKt.indexKey(displayDataManagerDefinition.primaryType, null, displayDataManagerQualifier), false);
        if (module.get_createdAtStart()) module.getEagerInstances().add(displayDataManagerInstance);

        // BillingManager singleton, supplied by BillingManagerProvider.
        BillingManagerProvider billingManagerProvider = BillingManagerProvider.INSTANCE;
        Kind billingManagerKind = Kind.Singleton;
        Qualifier billingManagerQualifier = KoinInstance.defaultQualifier;
        Provider billingManagerDefinition = new Provider(billingManagerQualifier, Reflection.getOrCreateKotlinClass(BillingManager.class), billingManagerProvider, billingManagerKind);
        SingleInstanceFactory billingManagerInstance = SingleProviderFactory.createSingle(billingManagerDefinition, module, BeanDefinitionKt.indexKey(billingManagerDefinition.primaryType, null, billingManagerQualifier), false);
        // Like RawDataManager, this goes on the eager list unconditionally, so
        // BillingManagerProvider runs at startup whatever the module's createdAtStart flag.
        module.getEagerInstances().add(billingManagerInstance);

        // First factory definition. From here on, entries are Kind.Factory and are stored straight
        // into the module's mappings through saveMapping, with no SingleInstanceFactory and no
        // eager-list step, so none of them is built at startup.
        MotivationViewModelFactory motivationViewModelFactory = new MotivationViewModelFactory();
        Kind motivationViewModelKind = Kind.Factory;
        Qualifier motivationViewModelQualifier = KoinInstance.defaultQualifier;
        Provider motivationViewModelDefinition = new Provider(motivationViewModelQualifier, Reflection.getOrCreateKotlinClass(MotivationsViewModel.class), motivationViewModelFactory, motivationViewModelKind);
        // The trailing false is Koin's allowOverride flag. A second definition saved under the
        // same key in this module raises a definition-override error instead of silently replacing
        // this one.
        module.saveMapping(BeanDefinitionKt.indexKey(motivationViewModelDefinition.primaryType, null, motivationViewModelQualifier), new FactoryProvider(motivationViewModelDefinition), false);

        // MotivationThemesViewModelFactory is one shared instance, while most factory lambdas here
        // are created with new on each module build.
        Function2 motivationThemesViewModelFactory = MotivationThemesViewModelFactoryKt.getMotivationThemesViewModelFactory();
        Kind themesViewModelKind = Kind.Factory;
        Qualifier themesViewModelQualifier = KoinInstance.defaultQualifier;
        // The getter's Function2 is stored as the definition lambda unchanged and is invoked with
        // the resolving Scope and the caller's parameters on each resolution.
        Provider themesViewModelDefinition = new Provider(themesViewModelQualifier, Reflection.getOrCreateKotlinClass(MotivationThemesViewModel.class), motivationThemesViewModelFactory, themesViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(themesViewModelDefinition.primaryType, null, themesViewModelQualifier), new FactoryProvider(themesViewModelDefinition), false);

        // PlanViewModel factory; the PlanViewModelFactory object is allocated with new each time
        // this module declaration runs and is then held by its Provider.
        PlanViewModelFactory planViewModelFactory = new PlanViewModelFactory();
        Kind planViewModelKind = Kind.Factory;
        Qualifier planViewModelQualifier = KoinInstance.defaultQualifier;
        Provider planViewModelDefinition = new Provider(planViewModelQualifier, Reflection.getOrCreateKotlinClass(PlanViewModel.class), planViewModelFactory, planViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(planViewModelDefinition.primaryType, null, planViewModelQualifier), new FactoryProvider(planViewModelDefinition), false);

        // OnBoardingIntroductionViewModel factory.
        OnBoardingIntroductionViewModelFactory onBoardingIntroductionViewModelFactory = new OnBoardingIntroductionViewModelFactory();
        Kind onBoardingIntroductionViewModelKind = Kind.Factory;
        Qualifier onBoardingIntroductionViewModelQualifier = KoinInstance.defaultQualifier;
        Provider onBoardingIntroductionViewModelDefinition = new Provider(onBoardingIntroductionViewModelQualifier, Reflection.getOrCreateKotlinClass(OnBoardingIntroductionViewModel.class), onBoardingIntroductionViewModelFactory, onBoardingIntroductionViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(onBoardingIntroductionViewModelDefinition.primaryType, null, onBoardingIntroductionViewModelQualifier), new FactoryProvider(onBoardingIntroductionViewModelDefinition), false);

        // The three onboarding view models are separate keys. A lookup must name the exact class,
        // since only the primary type given to each Provider enters its key.
        OnBoardingSetUserNameViewModelFactory onBoardingSetUserNameViewModelFactory = new OnBoardingSetUserNameViewModelFactory();
        Kind onBoardingSetUserNameViewModelKind = Kind.Factory;
        Qualifier onBoardingSetUserNameViewModelQualifier = KoinInstance.defaultQualifier;
        Provider onBoardingSetUserNameViewModelDefinition = new Provider(onBoardingSetUserNameViewModelQualifier, Reflection.getOrCreateKotlinClass(OnBoardingSetUserNameViewModel.class), onBoardingSetUserNameViewModelFactory, onBoardingSetUserNameViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(onBoardingSetUserNameViewModelDefinition.primaryType, null, onBoardingSetUserNameViewModelQualifier), new FactoryProvider(onBoardingSetUserNameViewModelDefinition), false);

        OnBoardingSelectCategoryViewModelFactory onBoardingSelectCategoryViewModelFactory = new OnBoardingSelectCategoryViewModelFactory();
        Kind onBoardingSelectCategoryViewModelKind = Kind.Factory;
        Qualifier onBoardingSelectCategoryViewModelQualifier = KoinInstance.defaultQualifier;
        Provider onBoardingSelectCategoryViewModelDefinition = new Provider(onBoardingSelectCategoryViewModelQualifier, Reflection.getOrCreateKotlinClass(OnBoardingSelectCategoryViewModel.class), onBoardingSelectCategoryViewModelFactory, onBoardingSelectCategoryViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(onBoardingSelectCategoryViewModelDefinition.primaryType, null, onBoardingSelectCategoryViewModelQualifier), new FactoryProvider(onBoardingSelectCategoryViewModelDefinition), false);

        // ReminderViewModel factory; it is unrelated to the PremiumReminder singletons above,
        // since each key is built from its own class.
        ReminderViewModelFactory reminderViewModelFactory = new ReminderViewModelFactory();
        Kind reminderViewModelKind = Kind.Factory;
        Qualifier reminderViewModelQualifier = KoinInstance.defaultQualifier;
        Provider reminderViewModelDefinition = new Provider(reminderViewModelQualifier, Reflection.getOrCreateKotlinClass(ReminderViewModel.class), reminderViewModelFactory, reminderViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(reminderViewModelDefinition.primaryType, null, reminderViewModelQualifier), new FactoryProvider(reminderViewModelDefinition), false);

        // CategoryViewModel comes from CategoryViewModelFactory; PaywallBaseViewModel comes from
        // PaywallBaseViewModelFactory further down.
        CategoryViewModelFactory categoryViewModelFactory = new CategoryViewModelFactory();
        Kind categoryViewModelKind = Kind.Factory;
        Qualifier categoryViewModelQualifier = KoinInstance.defaultQualifier;
        // CategoryViewModelFactory casts what ScopeResolver returns to ViewModel, so this entry
        // works only while CategoryViewModel is an androidx ViewModel; otherwise resolution throws
        // ClassCastException.
        Provider categoryViewModelDefinition = new Provider(categoryViewModelQualifier, Reflection.getOrCreateKotlinClass(CategoryViewModel.class), categoryViewModelFactory, categoryViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(categoryViewModelDefinition.primaryType, null, categoryViewModelQualifier), new FactoryProvider(categoryViewModelDefinition), false);

        // CustomCategoryViewModel is a factory entry keyed apart from the CustomCategoryDatabase
        // singleton, which is a single shared instance.
        CustomCategoryViewModelFactory customCategoryViewModelFactory = new CustomCategoryViewModelFactory();
        Kind customCategoryViewModelKind = Kind.Factory;
        Qualifier customCategoryViewModelQualifier = KoinInstance.defaultQualifier;
        Provider customCategoryViewModelDefinition = new Provider(customCategoryViewModelQualifier, Reflection.getOrCreateKotlinClass(CustomCategoryViewModel.class), customCategoryViewModelFactory, customCategoryViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(customCategoryViewModelDefinition.primaryType, null, customCategoryViewModelQualifier), new FactoryProvider(customCategoryViewModelDefinition), false);

        // PurchaseViewModel factory, a separate key from the PurchaseVerifier singleton; the
        // singleton is built once, while this entry's lambda runs on resolution.
        PurchaseViewModelFactory purchaseViewModelFactory = new PurchaseViewModelFactory();
        Kind purchaseViewModelKind = Kind.Factory;
        Qualifier purchaseViewModelQualifier = KoinInstance.defaultQualifier;
        Provider purchaseViewModelDefinition = new Provider(purchaseViewModelQualifier, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), purchaseViewModelFactory, purchaseViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(purchaseViewModelDefinition.primaryType, null, purchaseViewModelQualifier), new FactoryProvider(purchaseViewModelDefinition), false);

        // EditCategoryViewModel is built by the shared EditCategoryViewModelFactory INSTANCE.
        Function2 editCategoryViewModelFactory = EditCategoryViewModelFactoryKt.getEditCategoryViewModelFactory();
        Kind editCategoryViewModelKind = Kind.Factory;
        Qualifier editCategoryViewModelQualifier = KoinInstance.defaultQualifier;
        // One of three factory entries, with themes and font, whose lambda comes from a static
        // getter; every other factory lambda in this method is allocated with new.
        Provider editCategoryViewModelDefinition = new Provider(editCategoryViewModelQualifier, Reflection.getOrCreateKotlinClass(EditCategoryViewModel.class), editCategoryViewModelFactory, editCategoryViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(editCategoryViewModelDefinition.primaryType, null, editCategoryViewModelQualifier), new FactoryProvider(editCategoryViewModelDefinition), false);

        EditorViewModelFactory editorViewModelFactory = new EditorViewModelFactory();
        Kind editorViewModelKind = Kind.Factory;
        Qualifier editorViewModelQualifier = KoinInstance.defaultQualifier;
        Provider editorViewModelDefinition = new Provider(editorViewModelQualifier, Reflection.getOrCreateKotlinClass(EditorViewModel.class), editorViewModelFactory, editorViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(editorViewModelDefinition.primaryType, null, editorViewModelQualifier), new FactoryProvider(editorViewModelDefinition), false);

        // DeleteCategoryViewModel factory. Like every Kind.Factory entry here, it bypasses the
        // eager list, so even an eager module would not build it at startup.
        DeleteCategoryViewModelFactory deleteCategoryViewModelFactory = new DeleteCategoryViewModelFactory();
        Kind deleteCategoryViewModelKind = Kind.Factory;
        Qualifier deleteCategoryViewModelQualifier = KoinInstance.defaultQualifier;
        Provider deleteCategoryViewModelDefinition = new Provider(deleteCategoryViewModelQualifier, Reflection.getOrCreateKotlinClass(DeleteCategoryViewModel.class), deleteCategoryViewModelFactory, deleteCategoryViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(deleteCategoryViewModelDefinition.primaryType, null, deleteCategoryViewModelQualifier), new FactoryProvider(deleteCategoryViewModelDefinition), false);

        // MyMotivationsViewModel factory; the similarly named MyMotivationsDatabase singleton has
        // its own key, because keys use the full class.
        MyMotivationsViewModelFactory myMotivationsViewModelFactory = new MyMotivationsViewModelFactory();
        Kind myMotivationsViewModelKind = Kind.Factory;
        Qualifier myMotivationsViewModelQualifier = KoinInstance.defaultQualifier;
        Provider myMotivationsViewModelDefinition = new Provider(myMotivationsViewModelQualifier, Reflection.getOrCreateKotlinClass(MyMotivationsViewModel.class), myMotivationsViewModelFactory, myMotivationsViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(myMotivationsViewModelDefinition.primaryType, null, myMotivationsViewModelQualifier), new FactoryProvider(myMotivationsViewModelDefinition), false);

        // CategoryListViewModel factory; CategoryViewModel above is a different class and key, so
        // neither lookup falls back to the other.
        CategoryListViewModelFactory categoryListViewModelFactory = new CategoryListViewModelFactory();
        Kind categoryListViewModelKind = Kind.Factory;
        Qualifier categoryListViewModelQualifier = KoinInstance.defaultQualifier;
        Provider categoryListViewModelDefinition = new Provider(categoryListViewModelQualifier, Reflection.getOrCreateKotlinClass(CategoryListViewModel.class), categoryListViewModelFactory, categoryListViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(categoryListViewModelDefinition.primaryType, null, categoryListViewModelQualifier), new FactoryProvider(categoryListViewModelDefinition), false);

        AddNewMotivationViewModelFactory addNewMotivationViewModelFactory = new AddNewMotivationViewModelFactory();
        Kind addNewMotivationViewModelKind = Kind.Factory;
        Qualifier addNewMotivationViewModelQualifier = KoinInstance.defaultQualifier;
        Provider addNewMotivationViewModelDefinition = new Provider(addNewMotivationViewModelQualifier, Reflection.getOrCreateKotlinClass(AddNewMotivationViewModel.class), addNewMotivationViewModelFactory, addNewMotivationViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(addNewMotivationViewModelDefinition.primaryType, null, addNewMotivationViewModelQualifier), new FactoryProvider(addNewMotivationViewModelDefinition), false);

        NameEditViewModelFactory nameEditViewModelFactory = new NameEditViewModelFactory();
        Kind nameEditViewModelKind = Kind.Factory;
        Qualifier nameEditViewModelQualifier = KoinInstance.defaultQualifier;
        Provider nameEditViewModelDefinition = new Provider(nameEditViewModelQualifier, Reflection.getOrCreateKotlinClass(NameEditViewModel.class), nameEditViewModelFactory, nameEditViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(nameEditViewModelDefinition.primaryType, null, nameEditViewModelQualifier), new FactoryProvider(nameEditViewModelDefinition), false);

        GenderSelectViewModelFactory genderSelectViewModelFactory = new GenderSelectViewModelFactory();
        Kind genderSelectViewModelKind = Kind.Factory;
        Qualifier genderSelectViewModelQualifier = KoinInstance.defaultQualifier;
        Provider genderSelectViewModelDefinition = new Provider(genderSelectViewModelQualifier, Reflection.getOrCreateKotlinClass(GenderSelectViewModel.class), genderSelectViewModelFactory, genderSelectViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(genderSelectViewModelDefinition.primaryType, null, genderSelectViewModelQualifier), new FactoryProvider(genderSelectViewModelDefinition), false);

        // OnBoardingStep5ViewModel factory.
        OnBoardingStep5ViewModelFactory onBoardingStep5ViewModelFactory = new OnBoardingStep5ViewModelFactory();
        Kind onBoardingStep5ViewModelKind = Kind.Factory;
        Qualifier onBoardingStep5ViewModelQualifier = KoinInstance.defaultQualifier;
        Provider onBoardingStep5ViewModelDefinition = new Provider(onBoardingStep5ViewModelQualifier, Reflection.getOrCreateKotlinClass(OnBoardingStep5ViewModel.class), onBoardingStep5ViewModelFactory, onBoardingStep5ViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(onBoardingStep5ViewModelDefinition.primaryType, null, onBoardingStep5ViewModelQualifier), new FactoryProvider(onBoardingStep5ViewModelDefinition), false);

        // ExtraBase is built by ExtraBaseFactory, which resolves it through ScopeResolver.
        ExtraBaseFactory extraBaseFactory = new ExtraBaseFactory();
        // ExtraBase is the only factory here whose bound class is not named as a view model;
        // ExtraBaseFactory returns the resolveFactory result without any cast.
        Kind extraBaseKind = Kind.Factory;
        Qualifier extraBaseQualifier = KoinInstance.defaultQualifier;
        Provider extraBaseDefinition = new Provider(extraBaseQualifier, Reflection.getOrCreateKotlinClass(ExtraBase.class), extraBaseFactory, extraBaseKind);
        module.saveMapping(BeanDefinitionKt.indexKey(extraBaseDefinition.primaryType, null, extraBaseQualifier), new FactoryProvider(extraBaseDefinition), false);

        // PaywallBaseViewModel is built by PaywallBaseViewModelFactory, through ScopeResolver.
        PaywallBaseViewModelFactory paywallBaseViewModelFactory = new PaywallBaseViewModelFactory();
        Kind paywallBaseViewModelKind = Kind.Factory;
        Qualifier paywallBaseViewModelQualifier = KoinInstance.defaultQualifier;
        // PaywallBaseViewModel and PaywallViewModel are registered under separate keys. Asking for
        // PaywallBaseViewModel always uses this factory and never reaches the PaywallViewModel
        // entry defined next, whatever their class relationship.
        Provider paywallBaseViewModelDefinition = new Provider(paywallBaseViewModelQualifier, Reflection.getOrCreateKotlinClass(PaywallBaseViewModel.class), paywallBaseViewModelFactory, paywallBaseViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(paywallBaseViewModelDefinition.primaryType, null, paywallBaseViewModelQualifier), new FactoryProvider(paywallBaseViewModelDefinition), false);

        // PaywallViewModel is built by PaywallViewModelFactory, through ScopeResolver.
        PaywallViewModelFactory paywallViewModelFactory = new PaywallViewModelFactory();
        Kind paywallViewModelKind = Kind.Factory;
        Qualifier paywallViewModelQualifier = KoinInstance.defaultQualifier;
        Provider paywallViewModelDefinition = new Provider(paywallViewModelQualifier, Reflection.getOrCreateKotlinClass(PaywallViewModel.class), paywallViewModelFactory, paywallViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(paywallViewModelDefinition.primaryType, null, paywallViewModelQualifier), new FactoryProvider(paywallViewModelDefinition), false);

        MenuViewModelFactory menuViewModelFactory = new MenuViewModelFactory();
        Kind menuViewModelKind = Kind.Factory;
        Qualifier menuViewModelQualifier = KoinInstance.defaultQualifier;
        Provider menuViewModelDefinition = new Provider(menuViewModelQualifier, Reflection.getOrCreateKotlinClass(MenuViewModel.class), menuViewModelFactory, menuViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(menuViewModelDefinition.primaryType, null, menuViewModelQualifier), new FactoryProvider(menuViewModelDefinition), false);

        AboutViewModelFactory aboutViewModelFactory = new AboutViewModelFactory();
        Kind aboutViewModelKind = Kind.Factory;
        Qualifier aboutViewModelQualifier = KoinInstance.defaultQualifier;
        Provider aboutViewModelDefinition = new Provider(aboutViewModelQualifier, Reflection.getOrCreateKotlinClass(AboutViewModel.class), aboutViewModelFactory, aboutViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(aboutViewModelDefinition.primaryType, null, aboutViewModelQualifier), new FactoryProvider(aboutViewModelDefinition), false);

        LanguageViewModelFactory languageViewModelFactory = new LanguageViewModelFactory();
        Kind languageViewModelKind = Kind.Factory;
        Qualifier languageViewModelQualifier = KoinInstance.defaultQualifier;
        Provider languageViewModelDefinition = new Provider(languageViewModelQualifier, Reflection.getOrCreateKotlinClass(LanguageViewModel.class), languageViewModelFactory, languageViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(languageViewModelDefinition.primaryType, null, languageViewModelQualifier), new FactoryProvider(languageViewModelDefinition), false);

        AppThemeViewModelFactory appThemeViewModelFactory = new AppThemeViewModelFactory();
        Kind appThemeViewModelKind = Kind.Factory;
        Qualifier appThemeViewModelQualifier = KoinInstance.defaultQualifier;
        Provider appThemeViewModelDefinition = new Provider(appThemeViewModelQualifier, Reflection.getOrCreateKotlinClass(AppThemeViewModel.class), appThemeViewModelFactory, appThemeViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(appThemeViewModelDefinition.primaryType, null, appThemeViewModelQualifier), new FactoryProvider(appThemeViewModelDefinition), false);

        // SubscriptionsViewModelFactory fills the SubscriptionViewModel entry; lookups match the
        // class literal passed to Provider, not the lambda's name.
        SubscriptionsViewModelFactory subscriptionViewModelFactory = new SubscriptionsViewModelFactory();
        Kind subscriptionViewModelKind = Kind.Factory;
        Qualifier subscriptionViewModelQualifier = KoinInstance.defaultQualifier;
        Provider subscriptionViewModelDefinition = new Provider(subscriptionViewModelQualifier, Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), subscriptionViewModelFactory, subscriptionViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(subscriptionViewModelDefinition.primaryType, null, subscriptionViewModelQualifier), new FactoryProvider(subscriptionViewModelDefinition), false);

        NotifySettingsViewModelFactory notifySettingsViewModelFactory = new NotifySettingsViewModelFactory();
        Kind notifySettingsViewModelKind = Kind.Factory;
        Qualifier notifySettingsViewModelQualifier = KoinInstance.defaultQualifier;
        Provider notifySettingsViewModelDefinition = new Provider(notifySettingsViewModelQualifier, Reflection.getOrCreateKotlinClass(NotifySettingsViewModel.class), notifySettingsViewModelFactory, notifySettingsViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(notifySettingsViewModelDefinition.primaryType, null, notifySettingsViewModelQualifier), new FactoryProvider(notifySettingsViewModelDefinition), false);

        // PersonalInformationViewModel factory.
        PersonalInformationViewModelFactory personalInformationViewModelFactory = new PersonalInformationViewModelFactory();
        Kind personalInformationViewModelKind = Kind.Factory;
        Qualifier personalInformationViewModelQualifier = KoinInstance.defaultQualifier;
        Provider personalInformationViewModelDefinition = new Provider(personalInformationViewModelQualifier, Reflection.getOrCreateKotlinClass(PersonalInformationViewModel.class), personalInformationViewModelFactory, personalInformationViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(personalInformationViewModelDefinition.primaryType, null, personalInformationViewModelQualifier), new FactoryProvider(personalInformationViewModelDefinition), false);

        BackgroundViewModelFactory backgroundViewModelFactory = new BackgroundViewModelFactory();
        Kind backgroundViewModelKind = Kind.Factory;
        Qualifier backgroundViewModelQualifier = KoinInstance.defaultQualifier;
        Provider backgroundViewModelDefinition = new Provider(backgroundViewModelQualifier, Reflection.getOrCreateKotlinClass(BackgroundViewModel.class), backgroundViewModelFactory, backgroundViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(backgroundViewModelDefinition.primaryType, null, backgroundViewModelQualifier), new FactoryProvider(backgroundViewModelDefinition), false);

        // MainTutorialViewModel, TutorialStep1ViewModel, TutorialViewModel and
        // FontTutorialViewModel are four independent factory keys, each resolved only by its own
        // class.
        MainTutorialViewModelFactory mainTutorialViewModelFactory = new MainTutorialViewModelFactory();
        Kind mainTutorialViewModelKind = Kind.Factory;
        Qualifier mainTutorialViewModelQualifier = KoinInstance.defaultQualifier;
        Provider mainTutorialViewModelDefinition = new Provider(mainTutorialViewModelQualifier, Reflection.getOrCreateKotlinClass(MainTutorialViewModel.class), mainTutorialViewModelFactory, mainTutorialViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(mainTutorialViewModelDefinition.primaryType, null, mainTutorialViewModelQualifier), new FactoryProvider(mainTutorialViewModelDefinition), false);

        TutorialStep1ViewModelFactory tutorialStep1ViewModelFactory = new TutorialStep1ViewModelFactory();
        Kind tutorialStep1ViewModelKind = Kind.Factory;
        Qualifier tutorialStep1ViewModelQualifier = KoinInstance.defaultQualifier;
        Provider tutorialStep1ViewModelDefinition = new Provider(tutorialStep1ViewModelQualifier, Reflection.getOrCreateKotlinClass(TutorialStep1ViewModel.class), tutorialStep1ViewModelFactory, tutorialStep1ViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(tutorialStep1ViewModelDefinition.primaryType, null, tutorialStep1ViewModelQualifier), new FactoryProvider(tutorialStep1ViewModelDefinition), false);

        TutorialViewModelFactory tutorialViewModelFactory = new TutorialViewModelFactory();
        Kind tutorialViewModelKind = Kind.Factory;
        Qualifier tutorialViewModelQualifier = KoinInstance.defaultQualifier;
        Provider tutorialViewModelDefinition = new Provider(tutorialViewModelQualifier, Reflection.getOrCreateKotlinClass(TutorialViewModel.class), tutorialViewModelFactory, tutorialViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(tutorialViewModelDefinition.primaryType, null, tutorialViewModelQualifier), new FactoryProvider(tutorialViewModelDefinition), false);

        FontTutorialViewModelFactory fontTutorialViewModelFactory = new FontTutorialViewModelFactory();
        Kind fontTutorialViewModelKind = Kind.Factory;
        Qualifier fontTutorialViewModelQualifier = KoinInstance.defaultQualifier;
        Provider fontTutorialViewModelDefinition = new Provider(fontTutorialViewModelQualifier, Reflection.getOrCreateKotlinClass(FontTutorialViewModel.class), fontTutorialViewModelFactory, fontTutorialViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(fontTutorialViewModelDefinition.primaryType, null, fontTutorialViewModelQualifier), new FactoryProvider(fontTutorialViewModelDefinition), false);

        // RateViewModel factory. As with all factories, the definition object is created now, but
        // no RateViewModel exists until something requests one.
        RateViewModelFactory rateViewModelFactory = new RateViewModelFactory();
        Kind rateViewModelKind = Kind.Factory;
        Qualifier rateViewModelQualifier = KoinInstance.defaultQualifier;
        Provider rateViewModelDefinition = new Provider(rateViewModelQualifier, Reflection.getOrCreateKotlinClass(RateViewModel.class), rateViewModelFactory, rateViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(rateViewModelDefinition.primaryType, null, rateViewModelQualifier), new FactoryProvider(rateViewModelDefinition), false);

        // FontViewModel is built by the shared FontViewModelFactory INSTANCE.
        Function2 fontViewModelFactory = FontViewModelFactoryKt.getFontViewModelFactory();
        Kind fontViewModelKind = Kind.Factory;
        Qualifier fontViewModelQualifier = KoinInstance.defaultQualifier;
        Provider fontViewModelDefinition = new Provider(fontViewModelQualifier, Reflection.getOrCreateKotlinClass(FontViewModel.class), fontViewModelFactory, fontViewModelKind);
        module.saveMapping(BeanDefinitionKt.indexKey(fontViewModelDefinition.primaryType, null, fontViewModelQualifier), new FactoryProvider(fontViewModelDefinition), false);

        // The module was filled in place, so the Unit result carries nothing; Kotlin's Function1
        // contract for a Unit-returning declaration still requires returning Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
