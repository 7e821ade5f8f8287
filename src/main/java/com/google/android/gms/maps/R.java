package com.google.android.gms.maps;

public final class R {
	private R() {
	}

	public static final class attr {
		public static int ambientEnabled = 2130903093;
		public static int backgroundColor = 2130903118;
		public static int cameraBearing = 2130903201;
		public static int cameraMaxZoomPreference = 2130903202;
		public static int cameraMinZoomPreference = 2130903203;
		public static int cameraTargetLat = 2130903204;
		public static int cameraTargetLng = 2130903205;
		public static int cameraTilt = 2130903206;
		public static int cameraZoom = 2130903207;
		public static int latLngBoundsNorthEastLatitude = 2130903703;
		public static int latLngBoundsNorthEastLongitude = 2130903704;
		public static int latLngBoundsSouthWestLatitude = 2130903705;
		public static int latLngBoundsSouthWestLongitude = 2130903706;
		public static int liteMode = 2130903804;
		public static int mapColorScheme = 2130903831;
		public static int mapId = 2130903832;
		public static int mapType = 2130903833;
		public static int uiCompass = 2130904352;
		public static int uiMapToolbar = 2130904353;
		public static int uiRotateGestures = 2130904354;
		public static int uiScrollGestures = 2130904355;
		public static int uiScrollGesturesDuringRotateOrZoom = 2130904356;
		public static int uiTiltGestures = 2130904357;
		public static int uiZoomControls = 2130904358;
		public static int uiZoomGestures = 2130904359;
		public static int useViewLifecycle = 2130904365;
		public static int zOrderOnTop = 2130904396;

		private attr() {
		}
	}

	public static final class id {
		public static int dark = 2131296640;
		public static int follow_system = 2131296720;
		public static int hybrid = 2131296754;
		public static int light = 2131296897;
		public static int none = 2131297001;
		public static int normal = 2131297002;
		public static int satellite = 2131297126;
		public static int terrain = 2131297232;

		private id() {
		}
	}

	public static final class styleable {
		public static int MapAttrs_ambientEnabled = 0;
		public static int MapAttrs_backgroundColor = 1;
		public static int MapAttrs_cameraBearing = 2;
		public static int MapAttrs_cameraMaxZoomPreference = 3;
		public static int MapAttrs_cameraMinZoomPreference = 4;
		public static int MapAttrs_cameraTargetLat = 5;
		public static int MapAttrs_cameraTargetLng = 6;
		public static int MapAttrs_cameraTilt = 7;
		public static int MapAttrs_cameraZoom = 8;
		public static int MapAttrs_latLngBoundsNorthEastLatitude = 9;
		public static int MapAttrs_latLngBoundsNorthEastLongitude = 10;
		public static int MapAttrs_latLngBoundsSouthWestLatitude = 11;
		public static int MapAttrs_latLngBoundsSouthWestLongitude = 12;
		public static int MapAttrs_liteMode = 13;
		public static int MapAttrs_mapColorScheme = 14;
		public static int MapAttrs_mapId = 15;
		public static int MapAttrs_mapType = 16;
		public static int MapAttrs_uiCompass = 17;
		public static int MapAttrs_uiMapToolbar = 18;
		public static int MapAttrs_uiRotateGestures = 19;
		public static int MapAttrs_uiScrollGestures = 20;
		public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
		public static int MapAttrs_uiTiltGestures = 22;
		public static int MapAttrs_uiZoomControls = 23;
		public static int MapAttrs_uiZoomGestures = 24;
		public static int MapAttrs_useViewLifecycle = 25;
		public static int MapAttrs_zOrderOnTop = 26;
		public static int[] MapAttrs = new int[]{
			R.attr.ambientEnabled,
			R.attr.backgroundColor,
			R.attr.cameraBearing,
			R.attr.cameraMaxZoomPreference,
			R.attr.cameraMinZoomPreference,
			R.attr.cameraTargetLat,
			R.attr.cameraTargetLng,
			R.attr.cameraTilt,
			R.attr.cameraZoom,
			R.attr.latLngBoundsNorthEastLatitude,
			R.attr.latLngBoundsNorthEastLongitude,
			R.attr.latLngBoundsSouthWestLatitude,
			R.attr.latLngBoundsSouthWestLongitude,
			R.attr.liteMode,
			R.attr.mapColorScheme,
			R.attr.mapId,
			R.attr.mapType,
			R.attr.uiCompass,
			R.attr.uiMapToolbar,
			R.attr.uiRotateGestures,
			R.attr.uiScrollGestures,
			R.attr.uiScrollGesturesDuringRotateOrZoom,
			R.attr.uiTiltGestures,
			R.attr.uiZoomControls,
			R.attr.uiZoomGestures,
			R.attr.useViewLifecycle,
			R.attr.zOrderOnTop
		};

		private styleable() {
		}
	}

}
