"""Unpacks the AARs and links the app's resources with Debian's aapt: the Maven build's generate-sources step.

Maven puts no AAR on a class path: the classes of each AAR that dependency:copy left in target/aar-files/main
(or /test) are unpacked into target/classes (or target/test-classes), where both compilers and the tests find
them. Each unpacked AAR (target/aar/<name>) that has res/ gets a copy that aapt 10 can read
(target/aar-res/<name>); then aapt makes the resource table (target/resources.ap_) and an R class
for the app and for every AAR package, and Robolectric's test_config.properties points at them.
"""
import io, os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
aars, prepared = os.path.join(target, 'aar'), os.path.join(target, 'aar-res')
shutil.rmtree(aars, ignore_errors=True)


def prepare(src, dst):
    """Rewrites the res/ of a newer AAR into the forms aapt 10 accepts."""
    shutil.rmtree(dst, ignore_errors=True)
    shutil.copytree(src, dst)
    for d in os.listdir(dst):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(dst, d))
    macros = {}
    for dp, _, fs in os.walk(dst):
        for f in fs:
            if f.endswith('.xml') and os.path.basename(dp).startswith('values'):
                t = open(os.path.join(dp, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">(.*?)</macro>', t, re.S):
                    macros[m.group(1)] = m.group(2).strip()

    def expand(v, depth=0):
        return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v

    for dp, _, fs in os.walk(dst):
        for f in fs:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dp, f)
            t = open(p, encoding='utf-8').read()
            o = t
            t = expand(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S))
            t = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"/>', r'<attr name="\1"/>', t)
            t = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item format="fraction" name="\1" type="dimen">\2</item>', t)
            t = t.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', t)
            if not os.path.basename(dp).startswith('values'):
                t = t.replace('"@id/', '"@+id/')
            if t != o:
                open(p, 'w', encoding='utf-8').write(t)


for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
    folder = os.path.join(target, 'aar-files', kind)
    for file in sorted(os.listdir(folder)):
        with zipfile.ZipFile(os.path.join(folder, file)) as aar:
            if kind == 'main':
                aar.extractall(os.path.join(aars, file[:-4]))
            for jar in [n for n in aar.namelist() if n == 'classes.jar' or re.match(r'libs/.*\.jar$', n)]:
                with zipfile.ZipFile(io.BytesIO(aar.read(jar))) as inner:
                    inner.extractall(os.path.join(target, classes), [n for n in inner.namelist() if n.endswith(('.class', '.kotlin_module'))])

packages, res_dirs = [], []
for name in sorted(os.listdir(aars)):
    manifest = os.path.join(aars, name, 'AndroidManifest.xml')
    if os.path.exists(manifest):
        pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
        if pkg not in packages:
            packages.append(pkg)
    if os.path.isdir(os.path.join(aars, name, 'res')):
        prepare(os.path.join(aars, name, 'res'), os.path.join(prepared, name))
        res_dirs += ['-S', os.path.join(prepared, name)]

# The two Lato fonts the code loads from assets/font are copies of Debian's fonts-lato.
assets = os.path.join(target, 'assets')
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(base, 'src', 'main', 'assets')):
    shutil.copytree(os.path.join(base, 'src', 'main', 'assets'), assets)
os.makedirs(os.path.join(assets, 'font'), exist_ok=True)
for font in ('Lato-Regular.ttf', 'Lato-Black.ttf'):
    shutil.copy(os.path.join('/usr/share/fonts/truetype/lato', font), os.path.join(assets, 'font', font))

# Layouts keep the numbers of LayoutResources: each layout that exists is pinned to its number.
layouts = os.path.join(base, 'src', 'main', 'res', 'layout')
present = {f[:-4] for f in os.listdir(layouts)} if os.path.isdir(layouts) else set()
numbers = re.findall(r'int (\w+) = (0x7f0d[0-9a-f]{4});', open(os.path.join(
    base, 'src', 'main', 'java', 'com', 'manager', 'money', 'LayoutResources.java'), encoding='utf-8').read())
pinned = os.path.join(target, 'res-pinned', 'values')
os.makedirs(pinned, exist_ok=True)
with open(os.path.join(pinned, 'public_layouts.xml'), 'w') as f:
    f.write('<resources>\n' + ''.join(f'    <public type="layout" name="{n}" id="{i}"/>\n'
                                      for n, i in numbers if n in present) + '</resources>\n')

framework = next(l for l in subprocess.run(['dpkg', '-L', 'android-framework-res'], capture_output=True, text=True,
                                           check=True).stdout.split() if l.endswith('framework-res.apk'))
r_dir = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(r_dir, ignore_errors=True)
os.makedirs(r_dir)
apk = os.path.join(target, 'resources.ap_')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id', '-M', manifest,
                '-S', os.path.join(base, 'src', 'main', 'res'), '-S', os.path.dirname(pinned), *res_dirs, '-A', assets,
                '-I', framework, '-F', apk, '-J', r_dir, '--extra-packages', ':'.join(packages)], check=True)

config = os.path.join(target, 'generated-test-resources', 'com', 'android', 'tools')
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\nandroid_merged_manifest={manifest}\n'
            f'android_custom_package=com.manager.money\nandroid_merged_assets={assets}\n')
