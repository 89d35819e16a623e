// Library copies split from src/main/java/app/chat/ui/ChatListItemContent.java: the inlined body of material3's
// rememberSwipeToDismissBoxState (LocalDensity, the default positional threshold, the state's Saver, rememberSaveable);
// the real library does this work (ChatListItemContent now calls rememberSwipeToDismissBoxState), so it is not built.
                float swipeDefault = h2.c6_2.a;
                composer.X(-1853326336);
                l2.w2_2 compositionLocal = a4.i2_2.h;
                w4.e_2 sizeProvider = (w4.e_2) composer.j(compositionLocal);
                boolean sizeChanged = composer.f(sizeProvider);
                Object cachedSize = composer.L();
                if (sizeChanged || cachedSize == l2.m.a) {
                    cachedSize = new h2.e5_2(sizeProvider, 1);
                    composer.i0(cachedSize);
                }
                oj.c_2 sizeAction = (oj.c_2) cachedSize;
                composer.p(false);
                w4.e_2 currentSizeProvider = (w4.e_2) composer.j(compositionLocal);
                h2.a1_2 defaults = h2.a1_2.c0;
                c3.g_2 fieldBinder = new c3.g_2(currentSizeProvider, messageAction, sizeAction, 3);
                v6.b_2 contentBinding = new v6.b_2(defaults, fieldBinder);
                h2.e6_2 settled = h2.e6_2.Settled;
                boolean stateChanged = composer.f(settled) | composer.f(currentSizeProvider) | composer.f(messageAction) | composer.f(sizeAction);
                Object cachedFactory = composer.L();
                if (stateChanged || cachedFactory == l2.m.a) {
                    cachedFactory = new a5.b_2(settled, currentSizeProvider, messageAction, sizeAction, 3);
                    composer.i0(cachedFactory);
                }
                h2.d6_2 swipeState = (h2.d6_2) w2.k.e(new Object[0], contentBinding, (oj.a_2) cachedFactory, composer, 0, 4);
