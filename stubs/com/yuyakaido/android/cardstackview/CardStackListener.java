// Stand-in for card-stack-view's com.yuyakaido.android.cardstackview.CardStackListener
// (card-stack-view is not served by any registry): what happens to the top card.
package com.yuyakaido.android.cardstackview;

public interface CardStackListener {
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    CardStackListener DEFAULT = new CardStackListener() {
        @Override
        public void onCardDragging(Direction direction, float ratio) {
        }

        @Override
        public void onCardSwiped(Direction direction) {
        }

        @Override
        public void onCardRewound() {
        }

        @Override
        public void onCardCanceled() {
        }
    };
}
