package com.kk.grow.motivation.motivations.display_data.favorite_motivations.dao;

import androidx.lifecycle.LiveData;

import app.motivation.db.FavoriteMotivation;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for favorite_motivations_table. A favourite is found by its motivation id together
 * with its isCustom flag, since own and preloaded motivations may share an id.
 */
public interface FavoriteMotivationsDao {
    LiveData<List<FavoriteMotivation>> observeAll();

    Object getAll(Continuation<? super List<FavoriteMotivation>> continuation);

    Object insert(FavoriteMotivation favoriteMotivation, Continuation<? super Unit> continuation);

    Object deleteById(int motivationId, boolean isCustom, Continuation<? super Unit> continuation);
}
