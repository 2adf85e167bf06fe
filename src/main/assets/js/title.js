// The title page's script, shared by en/ and jp/. Needs common.js and the titlePresenter bridge.
function choice(id) {
    return parseInt(document.getElementById(id).value, 10);
}

// Sends the shown player choices, so the game starts with what the page shows.
function sendPlayers() {
    titlePresenter.setFstPlayerType(choice('fstPlayerType'));
    titlePresenter.setFstCpuLevel(choice('fstCpuLevel'));
    titlePresenter.setFstCpuDept(choice('fstCpuDept'));
    titlePresenter.setSndPlayerType(choice('sndPlayerType'));
    titlePresenter.setSndCpuLevel(choice('sndCpuLevel'));
    titlePresenter.setSndCpuDept(choice('sndCpuDept'));
}

// After a full-screen change the WebView is laid out anew, and the settings stay open.
function keepSettings() {
    if (titlePresenter.isMoreSetting()) {
        document.getElementById('settings').open = true;
    }
}

window.onload = function () {
    var fullScreen = document.getElementById('fullScreen');
    var bgm = document.getElementById('bgm');
    var se = document.getElementById('se');
    var locale = document.getElementById('locale');

    fullScreen.checked = titlePresenter.isFullScreen();
    bgm.checked = titlePresenter.isPlayBgm();
    se.checked = titlePresenter.isPlaySE();
    locale.value = String(titlePresenter.getLocaleType());

    fullScreen.onchange = function () { titlePresenter.setFullScreenFlg(fullScreen.checked); };
    bgm.onchange = function () { titlePresenter.setPlayBgmFlg(bgm.checked); };
    se.onchange = function () { titlePresenter.setPlaySEFlg(se.checked); };
    locale.onchange = function () { titlePresenter.setLocaleType(parseInt(locale.value, 10)); };

    // The link itself goes on to the field page, which the app catches.
    document.getElementById('start').onclick = sendPlayers;
    bind('pickup', function () { titlePresenter.displayPickupList(); });
    bind('store', function () { titlePresenter.forwardUrl(STORE_URL); });

    keepSettings();
};
window.onresize = keepSettings;
