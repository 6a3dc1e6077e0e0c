/*
 * Shows a four-page introduction in Russian with app icons, and finishes the activity when the
 * user skips or completes it. The pages are added in onCreate, after the base class is set up, in
 * the order they appear.
 */
package com.ru.notifications.vk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntroFragment;
import com.github.paolorotolo.appintro.model.SliderPage;
import com.ru.notifications.vk.R;

public class IntroActivity extends AppIntro {
    static {
        // Lets AppCompat inflate vector drawables from resources on older platform versions; it
        // runs once per class load, before any slide image is loaded.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each slide is built the same way: title, description, image resource and background
        // color 0, which as an Android ARGB color int is fully transparent.
        SliderPage sliderPage1 = new SliderPage();
        sliderPage1.setTitle("Добро пожаловать!");
        sliderPage1.setDescription("Я - приложение \"Наблюдатель\". Слежу, уведомляю и записываю в историю действия выбранных пользователей ВКонтакте!");
        sliderPage1.setImageDrawable(R.drawable.splash_icon);
        sliderPage1.setBgColor(0);
        addSlide(AppIntroFragment.newInstance(sliderPage1));

        SliderPage sliderPage2 = new SliderPage();
        sliderPage2.setTitle("Ты спишь, я работаю");
        // The doubled backslash in the Java literal shows as a single backslash in the displayed
        // text.
        sliderPage2.setDescription("Буду записывать историю действий пользователей даже если выключишь смартфон\\планшет.");
        sliderPage2.setImageDrawable(R.drawable.splash_icon_circle);
        sliderPage2.setBgColor(0);
        addSlide(AppIntroFragment.newInstance(sliderPage2));

        SliderPage sliderPage3 = new SliderPage();
        sliderPage3.setTitle("Друг твоего смартфона\\планшета");
        sliderPage3.setDescription("Я разработан так, чтобы не потреблять заряд твоей батареи! Вся работа происходит в облачном сервисе, а ты пролучаешь только уведомления и историю событий.");
        sliderPage3.setImageDrawable(R.drawable.splash_icon_circle);
        sliderPage3.setBgColor(0);
        addSlide(AppIntroFragment.newInstance(sliderPage3));

        SliderPage sliderPage4 = new SliderPage();
        sliderPage4.setTitle("Пользуйся бесплатно");
        sliderPage4.setDescription("Всегда есть возможность пользоваться моими функциями бесплатно. Но делая покупки внутри приложения, ты мотивируешь разработчика улучшать и поддерживать приложение.");
        sliderPage4.setImageDrawable(R.drawable.splash_icon_circle);
        sliderPage4.setBgColor(0);
        addSlide(AppIntroFragment.newInstance(sliderPage4));
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        // The base handler runs first, then finish closes the intro; onDonePressed does the same.
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finish();
    }
}
